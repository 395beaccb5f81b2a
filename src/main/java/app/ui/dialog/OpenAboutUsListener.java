package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.AboutUsActivity;

/**
 * Opens AboutUsActivity through the fragment's startActivity, passing no extras.
 */
public final class OpenAboutUsListener
        implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public OpenAboutUsListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        accountFragment.startActivity(
                new Intent(accountFragment.getActivity(),
                        AboutUsActivity.class)
        );
    }
}
