package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate entry of the account screen: opens the app's page in the store app.
 */
public final class RateClickListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public RateClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        // Read from the running activity, so the link always points at the installed package.
        String packageName = accountFragment.getActivity().getPackageName();
        accountFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
    }
}
