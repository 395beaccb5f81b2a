/*
 * On click, dismisses the single dialog given at construction and does nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClick implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissClick(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
