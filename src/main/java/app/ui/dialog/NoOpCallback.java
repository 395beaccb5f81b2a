package app.ui.dialog;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Implements OnInitializationCompleteListener with an empty onInitializationComplete(), so calling it has no effect.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
