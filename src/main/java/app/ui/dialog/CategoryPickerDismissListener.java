/*
 * Dismisses the Dialog passed to its constructor, and CategoryPickerClickListener attaches it to
 * the picker's back button.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class CategoryPickerDismissListener implements View.OnClickListener {

    public final Dialog cp;

    @Override
    public void onClick(View v) {
            cp.dismiss();
        }

    public CategoryPickerDismissListener(Dialog cp) {
        this.cp = cp;
    }
}
