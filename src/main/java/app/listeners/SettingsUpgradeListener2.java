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
public final class SettingsUpgradeListener2 implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsUpgradeListener2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        context.startActivity(new Intent(context, VersionActivity.class));
    }
}
