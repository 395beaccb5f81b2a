/*
 * Closes the category picker dialog it was given whenever the bound back button is clicked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the category picker dialog when its back button is clicked.
 */
public final class CategoryPickerCancelOnClick implements View.OnClickListener {
    public final Dialog dialog;

    public CategoryPickerCancelOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
