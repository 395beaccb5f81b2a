// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code of a request that got no ad back. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
