/*
 * Handles a click on the yearly plan card: the card plays the activity's shared button animation,
 * then the billing helper is asked to select plan 1.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class AnimateVersionOption1Listener implements View.OnClickListener {
    public final VersionActivity activity;
    public AnimateVersionOption1Listener(VersionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.yearlyCard.startAnimation(activity.buttonAnimation);

        activity.billingHelper.selectPlan(activity, 1);

    }
}
