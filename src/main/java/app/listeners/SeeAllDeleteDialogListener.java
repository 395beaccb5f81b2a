/*
 * Shows a delete confirmation on click. It reuses a general confirm layout, sets its header,
 * message and button texts, and hides the text input. The back button gets a dialog-closing
 * listener, and the delete button gets a listener holding both the activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;
import com.google.android.material.textfield.TextInputLayout;

/** @noinspection ClassCanBeRecord*/
public final class SeeAllDeleteDialogListener implements View.OnClickListener {
    private final SeeAllActivity activity;

    public SeeAllDeleteDialogListener(SeeAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_confirm);

        // Only the delete button, back button, input layout and the two text views are used; the
        // EditText lookup is not used further.
        Button deleteButton = dialog.findViewById(R.id.btn_tambahmenu_ltpajak);
        Button btnBack = dialog.findViewById(R.id.btn_kembali_ltpajak);
        TextInputLayout layoutEditText = dialog.findViewById(R.id.til_edit_lstandart);
        EditText editTextNamaMenu = dialog.findViewById(R.id.et_nama_ltpajak);
        TextView contentText = dialog.findViewById(R.id.tv_isi_lstandart);
        TextView headerText = dialog.findViewById(R.id.tv_header_lstandart);

        headerText.setText(activity.getString(R.string.confirm));
        contentText.setText(R.string.are_you_sure_delete_this);
        deleteButton.setText(activity.getString(R.string.delete));

        // Only the input's layout is hidden, so nothing can be typed in this dialog.
        layoutEditText.setVisibility(View.GONE);

        btnBack.setOnClickListener(new CloseDialogClickListener(dialog));

        deleteButton.setOnClickListener(new DeleteConfirmClickListener(activity, dialog));

        // The dialog is shown only after both buttons have listeners, so no click can reach a
        // button without a handler.
        dialog.show();
    }
}
