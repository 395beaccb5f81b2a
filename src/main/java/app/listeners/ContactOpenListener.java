/*
 * Click handler that starts ContactActivity over the SecurityActivity it holds, with an explicit
 * intent and no extras; the security screen is not finished, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.ContactActivity;
import com.drasato.debtreceivablebalance.SecurityActivity;

public final class ContactOpenListener implements View.OnClickListener {

    public final SecurityActivity activity;

    public ContactOpenListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ContactActivity.class);
        activity.startActivity(intent);
    }
}
