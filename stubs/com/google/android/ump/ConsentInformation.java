// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform, not served).
package com.google.android.ump;

import android.app.Activity;

/**
 * The app's consent state. With no consent form configured for the app here, an update finds
 * that no consent is required.
 */
public class ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // Sets NOT_REQUIRED and calls the success listener at once, never using params or
        // failureListener, while the SDK fetches the status asynchronously.
        consentStatus = ConsentStatus.NOT_REQUIRED;
        successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        /**
         * The SDK also defines OBTAINED = 3, which is absent here.
         */
        public static final int REQUIRED = 2;

        private ConsentStatus() {}
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
