package app.ui.dialog;

import android.os.Bundle;

/**
 * Overrides x only to pass savedInstanceState to the superclass.
 */
public abstract class BaseFragment extends androidx.fragment.app.n_2 {
    @Override
    public void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
    }
}
