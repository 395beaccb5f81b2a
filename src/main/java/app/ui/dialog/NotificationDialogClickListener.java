/*
 * Each tap builds and shows a new notification dialog from layout_notification, without a title
 * bar. The view returned by DialogFactory.setupDialog gets a DialogDismissListener, and the
 * activation switch gets an ActiveCheckListener that holds the AccountFragment.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.drasato.debtreceivablebalance.R;

import app.listeners.DialogFactory;

public final class NotificationDialogClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public NotificationDialogClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment accountFragment = this.fragment;
        // A fresh dialog is made per tap, so this listener keeps no dialog or switch state between
        // openings.
        Dialog dialog = new Dialog(accountFragment.getActivity());
        View backButton = DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_notification, R.id.btn_back_lnotif);
        // Looked up after setupDialog, which receives the layout, so the switch is found in it.
        CompoundButton activeSwitch = dialog.findViewById(R.id.sw_aktifkan_lnotif);
        backButton.setOnClickListener(new DialogDismissListener(dialog));
        activeSwitch.setOnCheckedChangeListener(new ActiveCheckListener(accountFragment));
        dialog.show();
    }
}
