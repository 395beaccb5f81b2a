/*
 * Keeps one shared object whose two parts serve the ads code: Utils turns a ping into a debug log
 * line, and SettingsHolder hands out a single AppSettings that keeps the last JSON string passed
 * to it.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * The ads code's shared services: url pinging and the app settings store.
 */
public final class AdServices {
    /**
     * Created when the class loads; the Utils and SettingsHolder below belong to this one object,
     * so every caller reaches the same AppSettings.
     */
    public static final AdServices INSTANCE = new AdServices();

    public final Utils utils = new Utils();
    public final SettingsHolder settingsHolder = new SettingsHolder();

    public static final class Utils {
        /** Only logs the url; no request is sent. */
        public void pingUrl(Context context, String userAgent, String url) {
            Log.d("AdServices", "Ping " + url);
        }
    }

    public static final class SettingsHolder {
        private final AppSettings appSettings = new AppSettings();

        /** The app settings store. */
        public AppSettings zzh() {
            return appSettings;
        }
    }

    public static final class AppSettings {
        private String json;

        /** Keeps the latest app settings JSON from the server. */
        public synchronized void updateAppSettings(String json) {
            this.json = json;
        }
    }
}
