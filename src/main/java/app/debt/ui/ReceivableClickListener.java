/*
 * Opens SeeAllActivity for one receivable when its card is clicked. The intent carries the extra
 * "tipe" set to "receivable" and the extra "id" set to the record's id. The adapter's context
 * starts the activity.
 */
package app.debt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.debtreceivablebalance.SeeAllActivity;

import model.Receivable;

public final class ReceivableClickListener implements View.OnClickListener {

    public final ReceivableAdapter adapter;
    public final Receivable item;

    public ReceivableClickListener(ReceivableAdapter adapter, Receivable item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Receivable receivable = this.item;
        ReceivableAdapter adapter = this.adapter;
        
        int receivableId = receivable.id;
        
        Context context = adapter.context;
        Intent intent = new Intent(context, SeeAllActivity.class);
        Bundle bundle = new Bundle();
        // Both values go into one Bundle, which is added to the intent as extras under the key
        // strings shown here.
        bundle.putString("tipe", "receivable");
        bundle.putInt("id", receivableId);
        
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
