/*
 * Opens SeeAllActivity for one debt when its card is tapped, passing a bundle with "debt" under
 * the key "tipe" and the debt's id under "id"; the adapter's context starts the activity.
 */
package app.debt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.debtreceivablebalance.SeeAllActivity;

import model.Debt;

public final class SeeAllClickListener implements View.OnClickListener {
    public final DebtListAdapter adapter;
    public final Debt debt;

    public SeeAllClickListener(DebtListAdapter adapter, Debt debt) {
        this.adapter = adapter;
        this.debt = debt;
    }

    @Override
    public final void onClick(View view) {
        // The id is read at click time from the debt captured when the card was bound.
        int id = this.debt.id;
        DebtListAdapter debtListAdapter = this.adapter;
        Intent seeAll = new Intent(debtListAdapter.context, SeeAllActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tipe", "debt");
        bundle.putInt("id", id);
        seeAll.putExtras(bundle);
        debtListAdapter.context.startActivity(seeAll);
    }
}
