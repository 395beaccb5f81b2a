package app.version;

import android.content.Context;

/**
 * A library-version component whose version is read from the context.
 */
public interface VersionComponent {
    interface VersionExtractor {
        String extract(Context context);
    }
}
