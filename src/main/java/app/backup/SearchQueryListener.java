/*
 * Receives query text from the restore dialog's search view, together with the same File array the
 * list was built from, and compares the text against those File objects. Both callbacks return
 * false, which leaves the search view's default handling in place.
 */
package app.backup;

import androidx.appcompat.widget.SearchView;

import java.io.File;
import java.util.Arrays;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final File[] files;

    public SearchQueryListener(File[] files) {
        this.files = files;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(query)) {
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // The result of this lookup is not used.
        Arrays.asList(files).contains(query);
        return false;
    }
}
