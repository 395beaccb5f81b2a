/*
 * Click handler for a locked debt-screen feature. It shows a short toast with the upgrade message
 * and opens VersionActivity, using the held DebtActivity as context for both. It behaves exactly
 * like DebtFeatureLockListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class DebtUpgradeClickListener implements View.OnClickListener {
    public final DebtActivity activity;

    public DebtUpgradeClickListener(DebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.upgrade_to_pro_for_open_this_feature), Toast.LENGTH_SHORT).show();
        context.startActivity(new Intent(context, VersionActivity.class));
    }
}
