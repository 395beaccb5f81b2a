/*
 * Dismisses the Dialog passed to its constructor, and PersonPickerClickListener attaches it to the
 * picker's back button.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class PersonPickerDismissListener implements View.OnClickListener {

    public final Dialog pp;

    @Override
    public void onClick(View v) {
            pp.dismiss();
        }

    public PersonPickerDismissListener(Dialog pp) {
        this.pp = pp;
    }
}
