/*
 * Shows the empty-list toast through SeeAllActivity.showToast when the attached view is clicked.
 * It reads no data and changes no state.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

public final class ShowEmptySeeAllClick implements View.OnClickListener {
    public final SeeAllActivity activity;

    public ShowEmptySeeAllClick(SeeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SeeAllActivity.showToast(activity, activity.getString(R.string.empty));
    }
}
