/*
 * Hides registerTab, shows loginTab and registerCard, and hides registerProgress on click. It
 * undoes the panel reset listener's changes.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.SignInActivity;

public final class SignInPanelSwitchListener implements View.OnClickListener {
    private final SignInActivity activity;

    public SignInPanelSwitchListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.registerTab.setVisibility(View.GONE);
        activity.loginTab.setVisibility(View.VISIBLE);
        // The progress view is hidden here so it does not show when the card is shown again.
        activity.registerProgress.setVisibility(View.GONE);
        activity.registerCard.setVisibility(View.VISIBLE);
    }
}
