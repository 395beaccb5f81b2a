package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.PersonActivity;

/**
 * Opens PersonActivity through the fragment's startActivity, with no extras.
 */
public final class OpenPersonListener
        implements View.OnClickListener {

    public final AccountFragment fragment;

    public OpenPersonListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), PersonActivity.class);
        fragment.startActivity(i);
    }
}
