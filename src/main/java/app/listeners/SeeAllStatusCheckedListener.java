package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

public final class SeeAllStatusCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /** @noinspection ClassCanBeRecord*/
    private final SeeAllActivity activity;

    public SeeAllStatusCheckedListener(SeeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Label, toast, notification layout and the reminder alarm change together, so the layout
        // is visible and the alarm set only while the label says active.
        if (buttonView.isChecked()) {
            activity.activeLabel.setText(activity.getString(R.string.active));
            SeeAllActivity.showToast(activity, activity.getString(R.string.active));
            activity.notifLayout.setVisibility(View.VISIBLE);
            activity.setReminder(true);
        } else {
            activity.activeLabel.setText(R.string.not_Active);
            SeeAllActivity.showToast(activity, activity.getString(R.string.not_Active));
            activity.notifLayout.setVisibility(View.GONE);
            activity.setReminder(false);
        }
    }
}
