package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for cancel dialog button.
 *
 * <p>Close the dialog.</p>
 */
public final class CancelDialogClickListener implements View.OnClickListener {

  private final Dialog dialog;

  public CancelDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View view) {
    // Dismissing a dialog that is already closed has no effect.
    dialog.dismiss();
  }
}
