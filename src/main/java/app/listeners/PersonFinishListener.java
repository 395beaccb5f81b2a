/*
 * Closes the person screen on click by finishing its activity. Nothing is saved or changed first.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.PersonActivity;

/** @noinspection ClassCanBeRecord*/
public final class PersonFinishListener implements View.OnClickListener {
    private final PersonActivity activity;
    public PersonFinishListener(PersonActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
