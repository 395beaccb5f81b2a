/*
 * Handles a click on the quarterly plan card: the card plays the activity's shared button
 * animation, then the billing helper is asked to select plan 2.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class AnimateVersionOption2Listener implements View.OnClickListener {
    public final VersionActivity activity;
    public AnimateVersionOption2Listener(VersionActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.quarterlyCard.startAnimation(activity.buttonAnimation);

        activity.billingHelper.selectPlan(activity, 2);
    }
}
