/*
 * After consent information updates, loads the form only when one is available. It shows the form
 * on the manager's activity only if consent is still required. Errors from loading or showing the
 * form are dropped.
 */
package helpers;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** With fresh consent information, loads the consent form and shows it if consent is required. */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;

    public ConsentUpdateSuccessListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (!manager.consentInformation.isConsentFormAvailable()) {
            return;
        }
        UserMessagingPlatform.loadConsentForm(manager.activity,
                form -> {
                    // The status is read once the form has loaded, so it reflects the freshly
                    // updated information.
                    if (manager.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        form.show(manager.activity, formError -> { });
                    }
                },
                formError -> { });
    }
}
