/*
 * Click listener that starts VersionActivity, using the host activity of the AccountFragment
 * passed to its constructor both as the starting context and as the intent's package context.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class VersionClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public VersionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Starts VersionActivity from the context returned by the fragment's getActivity().
        Context context = fragment.getActivity();
        context.startActivity(new Intent(context, VersionActivity.class));
    }
}
