// Stand-in for a Google Mobile Ads internal (play-services-ads, not served): the ad web view that pings click urls, named by app.ads.ClickUrlHandler.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbwu {
    /** The ad response the view shows. */
    Response zza();

    /** Pings the url, with the given headers, for the given kind of event. */
    void zzd(String url, Map<String, String> headers, int kind);

    final class Response {
        /** Whether the response asks for click urls to be sent. */
        public boolean zzf;
    }
}
