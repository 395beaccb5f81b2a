/*
 * On click, shows the "empty" string as a toast through SeeAllActivity's static showToast. No
 * other state is read or changed.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

public final class SeeAllEmptyMessageShowListener implements View.OnClickListener {
    private final SeeAllActivity activity;

    public SeeAllEmptyMessageShowListener(SeeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SeeAllActivity.showToast(activity, activity.getString(R.string.empty));
    }
}
