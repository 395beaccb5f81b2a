/*
 * Opens the version screen from the see-all screen on click, with an explicit intent whose context
 * is the see-all activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.SeeAllActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/** @noinspection ClassCanBeRecord*/
public final class SeeAllOpenVersionListener implements View.OnClickListener {
    private final SeeAllActivity activity;
    public SeeAllOpenVersionListener(SeeAllActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
