package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.CategoryActivity;

/**
 * Opens CategoryActivity through the fragment's startActivity, passing no extras or result
 * request.
 */
public final class OpenCategoryListener
        implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public OpenCategoryListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        accountFragment.startActivity(
                new Intent(
                        accountFragment.getActivity(),
                        CategoryActivity.class
                )
        );
    }
}
