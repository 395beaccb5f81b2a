/*
 * Opens MyAccountActivity when its view is tapped, using the held AccountFragment's activity as
 * the intent's context.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.MyAccountActivity;

public final class MyAccountClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public MyAccountClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment fragment = this.fragment;
        // getActivity returns null if the fragment is detached at tap time.
        Context context = fragment.getActivity();
        // The intent is built from the fragment's context and passed to startActivity.
        fragment.startActivity(new Intent(context, MyAccountActivity.class));
    }
}
