/*
 * Forwards a menu item's collapse event to a SearchView close handler, so collapsing the action
 * view runs the same reset as closing the search.
 */
package app.ui.dialog;

import android.view.MenuItem;
import android.widget.SearchView;

/**
 * The toolbar's collapse arrow never closes the SearchView of the search item, so collapsing the
 * item runs the search's close reset.
 */
public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final SearchView.OnCloseListener reset;

    public SearchCollapseListener(SearchView.OnCloseListener reset) {
        this.reset = reset;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the item expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        reset.onClose();
        // True lets the collapse go ahead once the close reset has run.
        return true;
    }
}
