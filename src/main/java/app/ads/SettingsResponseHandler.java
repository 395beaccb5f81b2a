/*
 * Handles a JSON settings response. On success it stores the response's appSettingsJson through
 * AdServices. It then records the outcome on the session and hands the session's snapshot to the
 * listener.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzfff;
import com.google.android.gms.internal.ads.zzffj;
import com.google.android.gms.internal.ads.zzfft;
import com.google.android.gms.internal.ads.zzfuy;
import com.google.android.gms.internal.ads.zzfvr;
import com.google.android.gms.internal.ads.zzfwb;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsResponseHandler implements zzfuy {
    public final zzfft settingsListener;
    public final zzfff settingsSession;

    public SettingsResponseHandler(zzfft settingsListener, zzfff settingsSession) {
        this.settingsListener = settingsListener;
        this.settingsSession = settingsSession;
    }

    @Override
    public final zzfwb zza(Object responseBody) throws JSONException {
        JSONObject res = (JSONObject)responseBody;
        // A missing or non-boolean isSuccessful counts as failure. Such a response skips the
        // settings update but is still recorded on the session.
        boolean success = res.optBoolean("isSuccessful", false);
        if (success) {
            // getString throws JSONException when the key is absent. That exits before the session
            // is marked or the listener is notified.
            String appSettingsJson = res.getString("appSettingsJson");
            AdServices.INSTANCE.settingsHolder.zzh().updateAppSettings(appSettingsJson);
        }
        settingsSession.zzf(success);
        zzffj sessionSnapshot = this.settingsSession.zzl();
        this.settingsListener.zzb(sessionSnapshot);
        return zzfvr.zzh(null);
    }
}
