/*
 * Shows the "empty" text as a toast on click through the activity's static showToast helper.
 * Nothing else on the screen changes.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

public final class SeeAllEmptyMessageListener implements View.OnClickListener{
    private final SeeAllActivity activity;

    public SeeAllEmptyMessageListener(SeeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SeeAllActivity.showToast(activity, activity.getString(R.string.empty));

    }
}
