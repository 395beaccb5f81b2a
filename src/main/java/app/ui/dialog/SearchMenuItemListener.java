/*
 * Handles toolbar menu clicks for a DebtFragment and, for the search item, attaches listeners to
 * its SearchView that drive the fragment's search fields. Typing or submitting turns search on,
 * clears the category and person filters and reloads the debts. Closing turns search off and
 * reloads, and the same close listener is also handed to SearchCollapseListener. The listeners are
 * attached at the time of the click.
 */
package app.ui.dialog;

import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.drasato.debtreceivablebalance.R;

public final class SearchMenuItemListener implements Toolbar.OnMenuItemClickListener {

    public final DebtFragment fragment;

    public SearchMenuItemListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The method returns false for every item, the search item included, so the click is never
        // reported as consumed.
        if (item.getItemId() == R.id.misearch) {
            final SearchView searchView = (SearchView) item.getActionView();

            searchView.setQueryHint(fragment.getString(R.string.search_note_in_debt));
            // Shows the text field expanded instead of as a collapsed icon.
            searchView.setIconifiedByDefault(false);

            // Every keystroke and every submit clears the category and person filters, then reloads
            // debts with the current text. Returning false keeps SearchView's default handling.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    fragment.searchActive = true;
                    fragment.categoryFilter = "";
                    fragment.personFilter = "";
                    fragment.searchQuery = newText;
                    fragment.loadDebts();
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    fragment.searchActive = true;
                    fragment.categoryFilter = "";
                    fragment.personFilter = "";
                    fragment.searchQuery = query;
                    fragment.loadDebts();
                    return false;
                }
            });

            // Closing clears only the query and the search flag. categoryFilter and personFilter stay as
            // the search left them.
            final SearchView.OnCloseListener reset = new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    fragment.searchActive = false;
                    fragment.searchQuery = "";
                    fragment.loadDebts();
                    return false;
                }
            };
            searchView.setOnCloseListener(reset);
            // Passes the same reset listener, so closing and the collapse listener share one
            // reset.
            item.setOnActionExpandListener(new SearchCollapseListener(reset));
        }
        return false;
    }
}
