package app.ui.dialog;

import android.os.Bundle;

/**
 * Overrides onCreate only to pass savedInstanceState to the superclass.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
