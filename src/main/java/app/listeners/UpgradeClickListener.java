package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/**
 * Tells the user this feature needs the pro version, then opens VersionActivity so they can
 * upgrade.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public UpgradeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String msg = activity.getString(R.string.upgrade_to_pro_for_open_this_feature);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        // move to upgrade
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
