/*
 * Builds and shows the add-transaction dialog for the CalendarFragment. It seeds a one-element
 * date array in the fragment's ISO format and a time array with the current moment. It hands these
 * same arrays to the date and time picker listeners and to SaveRecordClickListener, so a save
 * reads whatever the pickers last wrote. The category and person pickers write into their
 * TextViews, which the save listener also receives, so the labels carry the choices to the save.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import java.util.Calendar;

public final class OpenAddTransactionListener implements View.OnClickListener{
    public final CalendarFragment mainFragment;

    public OpenAddTransactionListener(CalendarFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {

        Dialog dialog = new Dialog(this.mainFragment.getActivity());
        // The no-title feature has to be requested before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = dialog.getWindow();
        // Clearing these flags lets the dialog's text fields take focus and input. With the
        // always-visible soft input mode, the keyboard opens together with the dialog.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setContentView(R.layout.layout_add_transaction);
        Button tambah = dialog.findViewById(R.id.btn_tambah_ltmenu);
        Button kembali = dialog.findViewById(R.id.btn_kembali_ltmenu);
        final EditText keterangan = dialog.findViewById(R.id.et_keterangan_ltmenu);
        final EditText harga = dialog.findViewById(R.id.et_harga_ltmenu);
        ImageView ivPerson = dialog.findViewById(R.id.iv_person_ltmenu);
        final TextView tvPerson = dialog.findViewById(R.id.tv_person_ltmenu);
        ImageView ivCategory = dialog.findViewById(R.id.iv_category_ltmenu);
        TextView tvCategory = dialog.findViewById(R.id.tv_category_ltmenu);
        ImageView ivTime = dialog.findViewById(R.id.iv_barcode_ltmenu);
        TextView tvTime = dialog.findViewById(R.id.tv_time_ltmenu);
        ImageView ivDate = dialog.findViewById(R.id.iv_date_ltmenu);
        TextView tvDate = dialog.findViewById(R.id.tv_date_ltmenu);
        final Spinner spinner = dialog.findViewById(R.id.spn_tipe_latransaction);
        TextView tvHeader = dialog.findViewById(R.id.tv_header_lstandart);
        // The array holds the storage form from isoDateFormat, while the date label shows
        // displayDateFormat. The text a user sees and the value saved can therefore differ in
        // format.
        final String[] date = new String[]{this.mainFragment.isoDateFormat.format(Calendar.getInstance().getTime())};
        final String[] time = new String[]{this.mainFragment.timeFormat.format(Calendar.getInstance().getTime())};
        tvDate.setText(this.mainFragment.displayDateFormat.format(System.currentTimeMillis()));
        tvTime.setText(this.mainFragment.timeFormat.format(Calendar.getInstance().getTime()));
        // The back button only closes the dialog, and nothing is saved.
        kembali.setOnClickListener(new DismissDialogClickListener(dialog));
        ivCategory.setOnClickListener(new CalendarCategoryPickerClickListener(this.mainFragment, tvCategory));
        ivDate.setOnClickListener(new DatePickerOnClick(tvDate, this.mainFragment, date));
        ivPerson.setOnClickListener(new PersonPickerOnClick(this.mainFragment, tvPerson));
        ivTime.setOnClickListener(new TimePickerOnClick(tvTime, this.mainFragment, time));

        // The save listener gets the dialog together with every input and both shared arrays.
        tambah.setOnClickListener(new SaveRecordClickListener(this.mainFragment, spinner, date, time, tvCategory, tvPerson, keterangan, harga, dialog));
        dialog.show();
    }
}
