/*
 * Handles the 7 key of SecurityActivity's PIN pad, using the activity's public fields as the only
 * state. The constructor appears at the end of the class but only stores the activity. Each click
 * appends "7" to the shared enteredPin, lights the card for the new length, and on reaching four
 * digits compares the PIN with storedPin. A mismatch resets the PIN and all cards and shows
 * wrong_pin.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

/**
 * Handles the pin pad key; each press extends enteredPin and lights the card matching its new
 * length.
 */
public final class PinDigit7Listener implements View.OnClickListener{
    /**
     * Set once in the constructor; every click reads and writes this activity's PIN state.
     */
    public final SecurityActivity activity;
    @Override
    public final void onClick(View e) {
        // Needs enteredPin to be non-null, or concatenation would produce "null7".
        activity.enteredPin = activity.enteredPin + "7";
        // Lengths 1 to 4 light cards 1 to 4; any longer length matches no case, so presses after a
        // correct pin change nothing visible.
        switch (activity.enteredPin.length()){
            // Earlier cards are not touched, so after three presses cards 1 to 3 are lit.
            case 1:
                CardColorHelper.setCardColor(activity, R.color.blue_link,  activity.pinCard1);
                break;
            case 2:
                CardColorHelper.setCardColor(activity, R.color.blue_link,  activity.pinCard2);
                break;
            case 3:
                CardColorHelper.setCardColor(activity, R.color.blue_link,  activity.pinCard3);
                break;
            case 4:
                CardColorHelper.setCardColor(activity, R.color.blue_link,  activity.pinCard4);
                // Checked only once four digits are in; a match shows progress and opens
                // MainActivity without clearing enteredPin.
                if(activity.storedPin.equals(activity.enteredPin)){
                    // Progress stays visible; this listener has no path that hides it.
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else{
                    // Cleared first so the next press starts again at card 1, with all four cards
                    // reset.
                    activity.enteredPin = "";
                    // After the reset, enteredPin and the cards match again: empty PIN, no lit
                    // cards.
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,  activity.pinCard1);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,  activity.pinCard2);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,  activity.pinCard3);
                    // Sets the same color as the helper calls, directly from resources.
                    activity.pinCard4.setCardBackgroundColor(activity.getResources().getColor(R.color.secondary_text));
                    // The text is resolved with getString before the Toast is made.
                    Toast.makeText(activity, activity.getString(R.string.wrong_pin), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Stores the activity; nothing is read from it until the first click.
     */
    public PinDigit7Listener(SecurityActivity activity) {
        this.activity = activity;
    }
}
