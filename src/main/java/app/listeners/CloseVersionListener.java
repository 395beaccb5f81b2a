/*
 * Closes the version screen on click by calling finish on the VersionActivity passed in at
 * construction.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class CloseVersionListener implements View.OnClickListener {
    public final VersionActivity activity;

    public CloseVersionListener(VersionActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
