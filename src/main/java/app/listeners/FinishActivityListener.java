/*
 * Click handler that closes the held SettingsActivity by calling finish, returning the user to the
 * screen below it.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.SettingsActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public FinishActivityListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
