package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for a dialog close view.
 *
 * <p>Close the dialog.</p>
 */
public final class CloseDialogClickListener implements View.OnClickListener {

  private final Dialog dialog;

  public CloseDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Dismissing a dialog that is already closed has no effect.
    dialog.dismiss();
  }
}
