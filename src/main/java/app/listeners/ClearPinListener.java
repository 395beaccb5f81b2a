/*
 * Resets the PIN entry on click by setting the activity's entered PIN to the empty string and
 * repainting all four PIN cards with the secondary text color through CardColorHelper.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

public final class ClearPinListener implements View.OnClickListener {
    public final SecurityActivity activity;
    public ClearPinListener(SecurityActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.enteredPin = "";
        // The four cards get the same color, one call each, so none of them still looks filled
        // after the reset.
        CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard1);
        CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard2);
        CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard3);
        CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard4);
    }
}
