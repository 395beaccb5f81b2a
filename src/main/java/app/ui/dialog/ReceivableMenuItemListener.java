package app.ui.dialog;

import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.drasato.debtreceivablebalance.R;

public final class ReceivableMenuItemListener
        implements Toolbar.OnMenuItemClickListener {

    public final ReceivableFragment fragment;

    public ReceivableMenuItemListener(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Only the search item is handled. The hint and listeners are set again on every click.
        if (id == R.id.misearch) {
            SearchView searchView = (SearchView) item.getActionView();

            searchView.setQueryHint(fragment.getString(R.string.search_note_in_receivable));
            searchView.setIconifiedByDefault(false);

            // Submit and each keystroke both enter search mode and clear the category and person
            // filters, so a search never combines with a period filter. They then reload the list.
            // Returning false keeps SearchView's default handling.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                public boolean onQueryTextSubmit(String s) {
                    fragment.searchActive  = true;
                    fragment.categoryFilter    = "";
                    fragment.personFilter    = "";
                    fragment.searchQuery   = s;

                    fragment.loadReceivables();
                    return false;
                }

                public boolean onQueryTextChange(String s) {
                    fragment.searchActive  = true;
                    fragment.categoryFilter    = "";
                    fragment.personFilter    = "";
                    fragment.searchQuery   = s;

                    fragment.loadReceivables();
                    return false;
                }
            });
            // Closing leaves search mode, but the category and person filters stay cleared.
            final SearchView.OnCloseListener reset = new SearchView.OnCloseListener() {
                public boolean onClose() {
                    fragment.searchActive  = false;
                    fragment.searchQuery   = "";
                    fragment.loadReceivables();
                    return false;
                }
            };
            searchView.setOnCloseListener(reset);
            item.setOnActionExpandListener(new SearchCollapseListener(reset));
        }
        // Returns false on every path, so the click is never reported as consumed.
        return false;
    }
}
