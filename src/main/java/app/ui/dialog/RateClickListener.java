package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate entry of the account screen: opens the app's page in the store app, or in the browser when
 * no store app handles the market link.
 */
public final class RateClickListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public RateClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        String packageName = accountFragment.getActivity().getPackageName();
        try {
            accountFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            accountFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
