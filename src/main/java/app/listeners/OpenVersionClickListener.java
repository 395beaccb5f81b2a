package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.MyAccountActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/**
 * Opens VersionActivity. MyAccountActivity is not finished, so Back returns to it.
 */
public final class OpenVersionClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;

    public OpenVersionClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
