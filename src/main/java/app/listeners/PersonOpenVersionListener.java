/*
 * Opens the version screen from the person screen on click, with an explicit intent built on the
 * person activity as context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

/** @noinspection ClassCanBeRecord*/
public final class PersonOpenVersionListener implements View.OnClickListener {
    private final PersonActivity activity;

    public PersonOpenVersionListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
