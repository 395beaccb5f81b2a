package app.debt.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

// No-op callback handed to the ad SDK initialization.
public final class PersonEmptyAdCallback implements OnInitializationCompleteListener {
    /**
     * The body is empty, so calling it does nothing.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
