/*
 * Static dialog helpers. setupDialog requests the window feature before it sets the content
 * layout, then looks up one view. concat returns its three strings joined in order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog setup the listeners share: window feature (1 = no title), content layout, then the view
 * with the given id.
 */
public final class DialogFactory {
    public static View setupDialog(Dialog dialog, int feature, int layout, int id) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog.findViewById(id);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
