/*
 * Logs a failed consent information update as a warning under the Consent tag, with the error's
 * message, and does nothing more.
 */
package helpers;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Logs a failed consent update; the app goes on without a form. */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("Consent", formError.getMessage());
    }
}
