package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzbwu;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ClickUrlHandler {
    public final Context context;
    public final zzbwu webView;
    public final zzbtm adConfig;

    // Makes isDisabled() return true regardless of the click url settings.
    public boolean forceSend;

    public ClickUrlHandler(Context context, zzbwu webView) {
        this.context = context;
        this.webView = webView;
        this.adConfig = new zzbtm(
                /* enabled= */ false, /* clickUrls= */ Collections.emptyList());
    }

    /** Sends pings to the click urls. */
    public void sendClickUrls(String url) {
        // Click urls go out when webView's zza().zzf or adConfig.zza is set; && binds tighter than
        // ||.
        if (!(webView != null && webView.zza().zzf || adConfig.zza)) {
            // Click Urls are disabled. So we return directly.
            return;
        }
        // A null url becomes "", so the encode and replace below always get a string.
        if (url == null) {
            url = "";
        }
        // A present webView takes precedence; the adConfig templates are used only without one.
        if (webView != null) {
            webView.zzd(url, null, 3);
        } else if (adConfig.zza && adConfig.zzb != null) {
            for (String clickUrlTemplate : (List<String>) adConfig.zzb) {
                if (!TextUtils.isEmpty(clickUrlTemplate)) {
                    // Each non-empty template gets the URI-encoded url in place of
                    // {NAVIGATION_URL} and is pinged once.
                    clickUrlTemplate = clickUrlTemplate.replace("{NAVIGATION_URL}", Uri.encode(url));
                    AdServices.INSTANCE.utils.pingUrl(context, "", clickUrlTemplate);
                }
            }
        }
    }

    /** Returns true when click urls are not enabled or forceSend is set. */
    public boolean isDisabled() {
        boolean proceed = webView != null && webView.zza().zzf || adConfig.zza;
        return !proceed || forceSend;
    }
}
