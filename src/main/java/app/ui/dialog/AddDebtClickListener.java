/*
 * Handles a tap by building a title-less dialog from the add-debt layout, pre-filling the current
 * date and time, and attaching a listener to each control. The date and time live in one-element
 * String arrays handed by reference to the date and time pickers and to SaveDebtListener, so a
 * picked value written into slot 0 is what the save listener later reads. The matching text views
 * show the same values in display form and are updated separately. The dialog is shown only after
 * all listeners are attached.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Add button of the debt list: builds the add-debt dialog, the fragment twin of DebtActivity's
 * add menu. Each tap builds a new dialog with the current date and time filled in.
 */
public final class AddDebtClickListener implements View.OnClickListener {
    /**
     * Host fragment: it supplies the activity for the dialog and is passed to every picker and to
     * the save listener.
     */
    public final DebtFragment fragment;

    public AddDebtClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity());
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_add_debt);

        Button addButton = dialog.findViewById(R.id.btn_tambah_ltmenu);
        Button backButton = dialog.findViewById(R.id.btn_kembali_ltmenu);
        EditText noteField = dialog.findViewById(R.id.et_keterangan_ltmenu);
        EditText costField = dialog.findViewById(R.id.et_harga_ltmenu);
        ImageView personImage = dialog.findViewById(R.id.iv_person_ltmenu);
        TextView personText = dialog.findViewById(R.id.tv_person_ltmenu);
        ImageView categoryImage = dialog.findViewById(R.id.iv_category_ltmenu);
        TextView categoryText = dialog.findViewById(R.id.tv_category_ltmenu);
        ImageView timeImage = dialog.findViewById(R.id.iv_time_ltmenu);
        TextView timeText = dialog.findViewById(R.id.tv_time_ltmenu);
        ImageView dateImage = dialog.findViewById(R.id.iv_date_ltmenu);
        TextView dateText = dialog.findViewById(R.id.tv_date_ltmenu);
        TextView headerText = dialog.findViewById(R.id.tv_header_lstandart);
        headerText.setText(R.string.add_debt);

        // Stored as yyyy-MM-dd, shown as dd/MM/yyyy; the pickers replace slot 0 of the holders,
        // which the save listener reads when it is clicked.
        SimpleDateFormat sqlDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat showDate = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Each array starts with the current time, for example "14:05" in 24-hour HH:mm.
        String[] date = {sqlDate.format(Calendar.getInstance().getTime())};
        String[] time = {timeFormat.format(Calendar.getInstance().getTime())};
        dateText.setText(showDate.format(Calendar.getInstance().getTime()));
        timeText.setText(timeFormat.format(Calendar.getInstance().getTime()));

        backButton.setOnClickListener(new DismissDialogOnClick(dialog));
        categoryImage.setOnClickListener(new CategoryPickerOnClick(fragment, categoryText));
        // The date picker receives both formats so it can update the display text and the stored
        // value from one pick.
        dateImage.setOnClickListener(new DebtDatePickerClickListener(fragment, dateText, showDate, date, sqlDate));
        personImage.setOnClickListener(new PersonPickerClickListener(fragment, personText));
        timeImage.setOnClickListener(new TimePickerClickListener(fragment, time, timeText));
        // The save listener is given the views rather than their text, so it reads what the user
        // typed at the moment of the tap.
        addButton.setOnClickListener(new SaveDebtListener(fragment, date, time, categoryText, personText, noteField, costField, dialog));

        dialog.show();
    }
}
