package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.MyAccountActivity;
import com.drasato.debtreceivablebalance.SettingsActivity;

/**
 * Opens MyAccountActivity. SettingsActivity is not finished, so Back returns to it.
 */
public final class OpenMyAccountClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public OpenMyAccountClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyAccountActivity.class));
    }
}
