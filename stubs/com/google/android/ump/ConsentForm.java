// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform, not served).
package com.google.android.ump;

import android.app.Activity;

/** A loaded consent form; none is ever loaded here (see UserMessagingPlatform.loadConsentForm). */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
