package app.backup;

import androidx.appcompat.widget.SearchView;

import java.io.File;
import java.util.Arrays;

/**
 * Receives the restore dialog's file array. Neither callback changes the list or its adapter.
 */
public final class SearchQueryListener implements SearchView.m_2 {

    public final File[] files;

    public SearchQueryListener(File[] files) {
        this.files = files;
    }

    @Override
    public final void onQueryTextSubmit(String query) {
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(query)) {
                break;
            }
        }
    }

    @Override
    public final void onQueryTextChange(String query) {
        // The result of this lookup is not used.
        Arrays.asList(files).contains(query);
    }
}
