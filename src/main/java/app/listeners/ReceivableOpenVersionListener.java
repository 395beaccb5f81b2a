/*
 * Opens the version screen from the receivable screen on click, using an explicit intent with the
 * receivable activity as context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ReceivableActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class ReceivableOpenVersionListener implements View.OnClickListener {
    private final ReceivableActivity activity;
    public ReceivableOpenVersionListener(ReceivableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
