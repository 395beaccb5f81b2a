package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ContactActivity;

/**
 * Opens ContactActivity through the fragment's startActivity, passing no extras.
 */
public final class OpenContactListener
        implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public OpenContactListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        accountFragment.startActivity(
                new Intent(accountFragment.getActivity(),
                        ContactActivity.class)
        );
    }
}
