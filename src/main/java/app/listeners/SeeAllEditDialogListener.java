/*
 * Opens the add-debt layout as an edit dialog for SeeAllActivity, prefilled from the activity's
 * personName, categoryName, note, date and time. It then gives every picker icon its own listener,
 * passing along the dialog's text views so the pickers write their results back into this dialog.
 * The date picker also receives both date formats and updates activity.date. The confirm listener
 * gets the category, person, note and amount views plus the dialog, and the dismiss listener only
 * closes it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

import java.text.SimpleDateFormat;

/**
 * Opens the debt dialog prefilled from the activity's current person, category, note, date and
 * time, and wires its pickers and buttons.
 */
public final class SeeAllEditDialogListener implements View.OnClickListener{
    /**
     * Provides the prefill values and is handed to every picker and to the confirm listener.
     */
    public final SeeAllActivity activity;
    @Override
    public final void onClick(View e) {
        final Dialog editDialog = new Dialog(activity);
        // The feature has to be requested before setContentView, or the platform throws.
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.layout_add_debt);

        // All views come from layout_add_debt; a missing id gives null here and fails when the
        // view is first used.
        Button confirm        = editDialog.findViewById(R.id.btn_tambah_ltmenu);
        Button dismiss        = editDialog.findViewById(R.id.btn_kembali_ltmenu);
        EditText noteText     = editDialog.findViewById(R.id.et_keterangan_ltmenu);
        // Passed to the confirm listener but not prefilled here.
        EditText amountText   = editDialog.findViewById(R.id.et_harga_ltmenu);
        ImageView personIcon  = editDialog.findViewById(R.id.iv_person_ltmenu);
        TextView personText   = editDialog.findViewById(R.id.tv_person_ltmenu);
        ImageView categoryIcon= editDialog.findViewById(R.id.iv_category_ltmenu);
        TextView categoryText = editDialog.findViewById(R.id.tv_category_ltmenu);
        ImageView timeIcon    = editDialog.findViewById(R.id.iv_time_ltmenu);
        TextView timeText     = editDialog.findViewById(R.id.tv_time_ltmenu);
        ImageView dateIcon    = editDialog.findViewById(R.id.iv_date_ltmenu);
        TextView dateText     = editDialog.findViewById(R.id.tv_date_ltmenu);
        // The header is changed to edit_debt below, so the shared add layout reads as an edit
        // dialog.
        TextView tvHeader     = editDialog.findViewById(R.id.tv_header_lstandart);

        // Dates are stored as yyyy-MM-dd and shown as dd/MM/yyyy; the date picker gets both
        // formats so it can convert between them.
        final SimpleDateFormat sdf_pattern = new SimpleDateFormat("yyyy-MM-dd");
        // Both formats use the default locale and are created again on each click.
        final SimpleDateFormat sdf_display = new SimpleDateFormat("dd/MM/yyyy");

        /// SET TEXT ////
        tvHeader.setText(R.string.edit_debt);
        /* set person name */
        if(activity.personName.equals(activity.getString(R.string.not_use))){
            // Both branches show the same text, since personName already equals not_use here;
            // personName must be non-null, or equals throws.
            personText.setText(activity.getString(R.string.not_use));
        } else {
            personText.setText(activity.personName);
        }
        /* set category name */
        if(activity.categoryName.equals(activity.getString(R.string.not_use))){
            // As with the person, both branches give the same text, and categoryName must be
            // non-null.
            categoryText.setText(activity.getString(R.string.not_use));
        } else {
            categoryText.setText(activity.categoryName);
        }
        /* set note */
        noteText.setText(activity.note);
        /* set date time */
        dateText.setText(activity.date);
        // Prefilled from the activity, so the dialog opens on the last chosen date and time.
        timeText.setText(activity.time);

        // Dismissing only closes the dialog; nothing in it is saved.
        dismiss.setOnClickListener(new SeeAllEditDismissListener(editDialog));

        /// PICKER
        // show category dialog picker
        categoryIcon.setOnClickListener(new SeeAllCategoryPicker(activity, categoryText));

        // show datepicker dialog
        dateIcon.setOnClickListener(new SeeAllDatePickerClickListener(activity, dateText, sdf_display, sdf_pattern));

        // show personpicker dialog
        personIcon.setOnClickListener(new SeeAllPersonPickerClickListener(activity, personText));

        // show timepicker dialog
        timeIcon.setOnClickListener(new SeeAllTimePickerClickListener(activity, timeText));

        // when confirm
        confirm.setOnClickListener(new SaveEditClickListener(activity, categoryText, personText, noteText, amountText, editDialog));

        // Shown only after every listener is attached, so each button and icon works from the
        // first tap.
        editDialog.show();
    }

    /**
     * Stores the activity; its fields are read again on each click, so every dialog shows their
     * current values.
     */
    public SeeAllEditDialogListener(SeeAllActivity activity) {
        this.activity = activity;
    }
}
