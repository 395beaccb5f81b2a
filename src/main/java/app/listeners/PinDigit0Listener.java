/*
 * Handles the 0 key on SecurityActivity's PIN pad by working directly on the activity's public
 * fields: enteredPin, storedPin, the four pin cards and progressLayout. Every digit listener
 * appends to the same enteredPin string, so keys pressed in any mix build one PIN. Colors change
 * only through CardColorHelper, and storedPin is read only on the press that makes the length 4.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

/**
 * Each press appends 0 to the typed PIN and fills the card matching the new length. The fourth
 * digit triggers the check.
 */
public final class PinDigit0Listener implements View.OnClickListener {
    /**
     * All PIN state lives on this activity, so the listener itself keeps nothing between presses.
     */
    public final SecurityActivity activity;
    public PinDigit0Listener(SecurityActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // enteredPin must be non-null before the first press, because Java string concatenation
        // would turn null into the text "null0".
        activity.enteredPin = activity.enteredPin + "0";
        // Lengths above 4 match no case, so after a successful match further presses change
        // nothing on screen.
        switch (activity.enteredPin.length()){
            // Only the card for the new length changes color; cards lit by earlier presses keep
            // their color.
            case 1:
                CardColorHelper.setCardColor(activity, R.color.blue_link, activity.pinCard1);
                break;
            case 2:
                CardColorHelper.setCardColor(activity, R.color.blue_link, activity.pinCard2);
                break;
            case 3:
                CardColorHelper.setCardColor(activity, R.color.blue_link, activity.pinCard3);
                break;
            case 4:
                CardColorHelper.setCardColor(activity, R.color.blue_link, activity.pinCard4);
                // For example, with storedPin "1000", pressing 1, 0, 0, 0 opens MainActivity. Any
                // other four digits reset the PIN to empty and show wrong_pin.
                if(activity.storedPin.equals(activity.enteredPin)){
                    // The progress layout is shown before the new activity starts, and nothing in
                    // this listener hides it again.
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }else{
                    // Reset pin
                    activity.enteredPin = "";
                    // enteredPin was already cleared, so after these four resets the next press
                    // has length 1 and lights card 1 again.
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard1);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard2);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard3);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard4);
                    // Toast takes the resource id here and resolves the text itself.
                    Toast.makeText(activity, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                } // Check Password
                break;

        }
    }
}
