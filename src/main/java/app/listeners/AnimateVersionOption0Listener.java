/*
 * Handles a click on the monthly plan card: the card plays the activity's shared button animation,
 * then the billing helper is asked to select plan 0.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class AnimateVersionOption0Listener implements View.OnClickListener {
    public final VersionActivity activity;
    public AnimateVersionOption0Listener(VersionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.monthlyCard.startAnimation(activity.buttonAnimation);

        activity.billingHelper.selectPlan(activity, 0);
    }
}
