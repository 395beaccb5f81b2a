/*
 * Starts VersionActivity straight from the settings screen on a click. The settings activity
 * passed in is the context both for building the intent and for starting it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.SettingsActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/**
 * Opens VersionActivity from the settings screen; unlike the debt-screen lock handlers, no toast
 * is shown first.
 */
public final class SettingsUpgradeButtonListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsUpgradeButtonListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is used as its own context, so the new screen opens on top of the settings
        // screen's task.
        Context context = this.activity;
        context.startActivity(new Intent(context, VersionActivity.class));
    }
}
