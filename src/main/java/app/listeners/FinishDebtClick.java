/*
 * Ends DebtActivity on click, so the user goes back to the previous screen in the task.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.DebtActivity;

public final class FinishDebtClick implements View.OnClickListener {
    public final DebtActivity activity;

    public FinishDebtClick(DebtActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
