/*
 * Contract with three hooks: bind a View, show, hide.
 */
package app.ads;

import android.view.View;

public interface OverlayCallback {
    void bindView(View view);
    void show();
    void hide();
}
