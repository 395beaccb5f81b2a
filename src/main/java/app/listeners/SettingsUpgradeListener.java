/*
 * Click handler that tells the user, in a short toast, to upgrade to Pro for this feature and then
 * starts VersionActivity. SettingsActivity stays underneath, so backing out of VersionActivity
 * returns to the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class SettingsUpgradeListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsUpgradeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.upgrade_to_pro_for_open_this_feature), Toast.LENGTH_SHORT).show();
        Intent mainIntent = new Intent(activity, VersionActivity.class);
        activity.startActivity(mainIntent);
    }
}
