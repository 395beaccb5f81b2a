/*
 * Shows registerTab and hides both loginTab and registerCard on click. It undoes the view changes
 * made by the panel switch listener.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.SignInActivity;

public final class SignInPanelResetListener implements View.OnClickListener {
    private final SignInActivity activity;

    public SignInPanelResetListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.registerTab.setVisibility(View.VISIBLE);
        activity.loginTab.setVisibility(View.GONE);
        activity.registerCard.setVisibility(View.GONE);
    }
}
