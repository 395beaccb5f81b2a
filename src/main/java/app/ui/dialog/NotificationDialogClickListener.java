package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.drasato.debtreceivablebalance.R;

import app.listeners.DialogFactory;

/**
 * Opens a fresh notification dialog on every tap.
 */
public final class NotificationDialogClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public NotificationDialogClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = AccountFragment.defaultMode;
        AccountFragment accountFragment = this.fragment;
        Dialog dialog = new Dialog(accountFragment.getActivity());
        View view2 = (Button) DialogFactory.setupDialog(dialog, 1, R.layout.layout_notification, R.id.btn_back_lnotif);
        // Looked up after setupDialog, which receives the layout, so the switch is found in it.
        CompoundButton view3 = (Switch) dialog.findViewById(R.id.sw_aktifkan_lnotif);
        // Both listeners are wired before show, so the first tap is handled.
        view2.setOnClickListener(new DialogDismissListener(dialog));
        view3.setOnCheckedChangeListener(new ActiveCheckListener(accountFragment));
        dialog.show();
    }
}
