/*
 * Shares one activity and its consent information between the consent listeners;
 * consentInformation must be assigned before ConsentUpdateSuccessListener runs.
 */
package helpers;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/** Holds the consent information of the activity that asks for it. */
public final class ConsentManager {
    public final Activity activity;
    public ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }
}
