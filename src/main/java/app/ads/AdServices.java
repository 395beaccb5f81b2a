package app.ads;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The ads code's shared services: url pinging and the app settings store.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final Utils utils = new Utils();
    public final SettingsHolder settingsHolder = new SettingsHolder();

    public static final class Utils {
        /** Sends one GET to the url on a background thread; a non-empty userAgent is sent as User-Agent. */
        public void pingUrl(Context context, final String userAgent, final String url) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        if (!userAgent.isEmpty()) {
                            connection.setRequestProperty("User-Agent", userAgent);
                        }
                        Log.d("AdServices", "Ping " + url + ": " + connection.getResponseCode());
                        connection.disconnect();
                    } catch (IOException e) {
                        Log.w("AdServices", "Ping failed: " + url, e);
                    }
                }
            }).start();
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
