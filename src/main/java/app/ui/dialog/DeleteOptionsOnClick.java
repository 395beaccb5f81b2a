/*
 * Builds a delete-options dialog. Each radio button writes its choice into one shared single-slot
 * array, and the delete button reads that array through DeleteConfirmClickListener. The array
 * starts as an empty string, so a confirm with no radio checked sees that empty value. The back
 * button only dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.drasato.debtreceivablebalance.R;

import app.listeners.DialogFactory;

public final class DeleteOptionsOnClick implements View.OnClickListener {
    public final AccountFragment fragment;

    public DeleteOptionsOnClick(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.fragment.getContext());
        String[] deleteTarget = new String[]{""};
        // The view that setupDialog returns for the given id is cast to Button, so that id must
        // name a button in the layout passed with it.
        Button btDelete = (Button)DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_delete, R.id.btn_delete_lsusun);
        Button btBack = dialog.findViewById(R.id.btn_back_lsusun);
        RadioButton rbAll = dialog.findViewById(R.id.rb_all_lsusun);
        RadioButton rbPerson = dialog.findViewById(R.id.rb_person_lsusun);
        RadioButton rbCategory = dialog.findViewById(R.id.rb_category_lsusun);
        RadioButton rbPiutang = dialog.findViewById(R.id.rb_receivable_lsusun);
        RadioButton rbHutang = dialog.findViewById(R.id.rb_debt_lsusun);
        btBack.setOnClickListener(new CancelDialogClickListener(dialog));
        rbAll.setOnCheckedChangeListener(new AllFilterListener(deleteTarget));
        rbHutang.setOnCheckedChangeListener(new DebtFilterListener(deleteTarget));
        rbPiutang.setOnCheckedChangeListener(new ReceivableFilterListener(deleteTarget));
        rbCategory.setOnCheckedChangeListener(new app.listeners.FilterCategoryListener(deleteTarget));
        rbPerson.setOnCheckedChangeListener(new app.listeners.PersonFilterListener(deleteTarget));
        // The confirm listener gets the same array and dialog, so it sees whichever option was
        // checked last and can close this dialog.
        btDelete.setOnClickListener(new DeleteConfirmClickListener(fragment, deleteTarget, dialog));
        dialog.show();
    }
}
