/*
 * Closes the sign-in screen on click by finishing its activity, with no other work.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.SignInActivity;

public final class SignInFinishListener implements View.OnClickListener {
    private final SignInActivity activity;

    public SignInFinishListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
