// Stand-in for the App Set ID API (play-services-appset, not served; its internals stand in the first commit under the same package, so the real AAR would clash with them).
package com.google.android.gms.appset;

public class AppSetIdInfo {
    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
