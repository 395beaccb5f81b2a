/*
 * Closes the ContactActivity it was built with on any click, so one listener instance can serve
 * any close button on that screen.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.ContactActivity;

public final class ContactFinishClickListener implements View.OnClickListener {
    public final ContactActivity activity;

    public ContactFinishClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
