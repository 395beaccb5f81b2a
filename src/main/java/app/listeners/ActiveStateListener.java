/*
 * Shows a toast with the active or not-active label each time the switch it is attached to
 * changes, using SettingsActivity for the strings and for display.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

public final class ActiveStateListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public ActiveStateListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads buttonView.isChecked(), which equals the isChecked argument inside this callback.
        SettingsActivity.showToast(activity, buttonView.isChecked() ? activity.getString(R.string.active) : activity.getString(R.string.not_Active));
    }
}
