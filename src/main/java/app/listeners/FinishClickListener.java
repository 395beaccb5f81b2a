package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.MyAccountActivity;

/**
 * Closes MyAccountActivity, returning to the screen below it on the back stack.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final MyAccountActivity activity;

    public FinishClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
