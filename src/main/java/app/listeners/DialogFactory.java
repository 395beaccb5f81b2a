package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog setup the listeners share: window feature (1 = no title), content layout, then the view
 * with the given id. The callers name it several ways; all do the same.
 */
public final class DialogFactory {
    public static View setupDialog(Dialog dialog, int feature, int layout, int id) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog.findViewById(id);
    }

    public static View setUpDialog(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View prepareDialog(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View inflateView(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View inflateAndFind(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View findInDialog(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View setupEmptyView(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View setContentAndFind(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }
    public static View setContentAndFindView(Dialog d, int f, int l, int id) { return setupDialog(d, f, l, id); }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinParts(String a, String b, String c) {
        return concat(a, b, c);
    }
}
