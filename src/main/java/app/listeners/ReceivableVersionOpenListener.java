/*
 * Starts the version screen from the receivable screen on click, with an explicit intent that uses
 * the receivable activity as its context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ReceivableActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/** @noinspection ClassCanBeRecord*/
public final class ReceivableVersionOpenListener implements View.OnClickListener {
    private final ReceivableActivity activity;
    public ReceivableVersionOpenListener(ReceivableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
