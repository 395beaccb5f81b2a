/*
 * Opens the version screen from the sign-in screen on click, with an explicit intent that uses the
 * sign-in activity as its context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.SignInActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class SignInOpenVersionListener implements View.OnClickListener {
    private final SignInActivity activity;
    public SignInOpenVersionListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
