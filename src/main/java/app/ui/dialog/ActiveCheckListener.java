/*
 * Shows a toast each time a compound button is toggled, picking the active or not-active string
 * from the button's own checked state and passing it to AccountFragment.showToast.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

import com.drasato.debtreceivablebalance.R;

public final class ActiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AccountFragment fragment;

    public ActiveCheckListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads buttonView.isChecked() instead of the isChecked argument; both give the new state.
        if (buttonView.isChecked()) {
            AccountFragment.showToast(fragment, fragment.getString(R.string.active));
        } else {
            AccountFragment.showToast(fragment, fragment.getString(R.string.not_Active));
        }
    }
}
