/*
 * Click handler that opens a fixed developer page on the Google Play store through an ACTION_VIEW
 * intent. The system picks which installed app handles the link, such as the store app or a
 * browser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class PlayStoreListener implements View.OnClickListener {

    public final VersionActivity activity;

    public PlayStoreListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
