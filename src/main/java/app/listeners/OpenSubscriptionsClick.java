/*
 * On click, opens the Play Store subscriptions page through an ACTION_VIEW intent and lets the
 * system choose the app. If no app can handle the intent, startActivity throws
 * ActivityNotFoundException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class OpenSubscriptionsClick implements View.OnClickListener {
    public final VersionActivity activity;

    public OpenSubscriptionsClick(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = "http://play.google.com/store/account/subscriptions";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i);
    }
}
