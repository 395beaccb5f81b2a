/*
 * Measures every adapter row and sets the list's height to their sum plus dividers, so the
 * ListView shows all rows inside a scrolling parent.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Sizes a ListView inside a scrolling dialog to the full height of its rows. */
public final class ListUtils {
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter there is nothing to measure, so the height is left unchanged.
        if (adapter == null) {
            return;
        }
        // UNSPECIFIED lets each row report its natural size rather than one bounded by the list.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Three 50 px rows with a 2 px divider give 150 + 2 * 2 =
        // 154, and Math.max keeps an empty adapter at 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
