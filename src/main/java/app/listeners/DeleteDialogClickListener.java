/*
 * Builds and shows a dialog where the user picks which kind of data to delete and then confirms.
 * The radio-button listeners and the confirm listener share the one-element filter array. A
 * checked radio writes its choice into filter[0], and DeleteDataConfirmClick reads it when delete
 * is tapped. A new dialog and a new array are made on every tap, so no earlier choice carries
 * over.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

/**
 * Click listener for dialog hapus button.
 *
 * <p>Display delete data dialog.</p>
 */
public final class DeleteDialogClickListener implements View.OnClickListener {

  private final SettingsActivity settingsActivity;

  public DeleteDialogClickListener(final SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public void onClick(final View view) {

    // Create the delete data dialog.
    final Dialog dialog = new Dialog(settingsActivity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_delete);
    // These lookups search the dialog's own content, so setContentView must run first or they
    // return null.
    final Button delete = dialog.findViewById(R.id.btn_delete_lsusun);
    final Button discard = dialog.findViewById(R.id.btn_back_lsusun);
    final RadioButton allDeleteRadioButton = dialog.findViewById(R.id.rb_all_lsusun);
    final RadioButton personRadioButton = dialog.findViewById(R.id.rb_person_lsusun);
    final RadioButton categoryRadioButton = dialog.findViewById(R.id.rb_category_lsusun);
    final RadioButton receivableRadioButton = dialog.findViewById(R.id.rb_receivable_lsusun);
    final RadioButton debtRadioButton = dialog.findViewById(R.id.rb_debt_lsusun);
    discard.setOnClickListener(new DialogDismissListener(dialog));

    // Initialize the temporary filter string.
    final String[] filter = {""};

    // Handle check field to select the delete category.
    allDeleteRadioButton.setOnCheckedChangeListener(new FilterAllListener(filter));
    debtRadioButton.setOnCheckedChangeListener(new FilterDebtListener(filter));
    receivableRadioButton.setOnCheckedChangeListener(new FilterReceivableListener(filter));
    categoryRadioButton.setOnCheckedChangeListener(new FilterCategoryListener(filter));
    personRadioButton.setOnCheckedChangeListener(new PersonFilterListener(filter));
    // The confirm listener holds the same array, so it sees the latest checked choice. If no radio
    // was checked, filter[0] still has its initial value.
    delete.setOnClickListener(new DeleteDataConfirmClick(settingsActivity, filter, dialog));

    // Show the delete data dialog.
    dialog.show();
  }
}
