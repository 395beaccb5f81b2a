/*
 * Starts VersionActivity from DebtActivity on click. The debt screen stays on the back stack
 * beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class OpenVersionFromDebtClick implements View.OnClickListener
{
    public final DebtActivity activity;

    public OpenVersionFromDebtClick(DebtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
