/*
 * Handles the 6 key of SecurityActivity's PIN pad, appending to the activity's shared enteredPin
 * and recoloring the matching card. The switch lists its arrow cases from 4 down to 1, but because
 * arrow cases never fall through, the order has no effect. Only the press that reaches length 4
 * compares enteredPin with storedPin and either opens MainActivity or clears the pad. All state is
 * read from and written to the activity's public fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

public final class PinDigit6Listener implements View.OnClickListener {
    /**
     * Private here, unlike the public field in the other digit listeners, but it plays the same
     * role.
     */
    private final SecurityActivity activity;

    /**
     * The activity must already hold its pin cards, progressLayout and a non-null enteredPin and
     * storedPin before the first click.
     */
    public PinDigit6Listener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Append the digit to the entered PIN
        activity.enteredPin = activity.enteredPin + "6";

        // Update the color of the pin cards based on the length of the entered pin
        switch (activity.enteredPin.length()) {
            // Four digits completes entry; longer values match no case, so further taps change
            // nothing.
            case 4 -> {
                // The fourth card is lit before the check, so it is colored even on a wrong PIN
                // and then reset below.
                CardColorHelper.setCardColor(activity, R.color.blue_link,
                        activity.pinCard4);
                // PIN entry is complete, check if it's correct
                if (activity.storedPin.equals(activity.enteredPin)) {
                    // On success the entered PIN is kept and SecurityActivity is not finished
                    // here.
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    // Start the main activity
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    // PIN is incorrect, reset the cards and show an error message
                    activity.enteredPin = "";
                    // All four cards go back to the idle color so the next attempt starts from an
                    // empty display.
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,
                            activity.pinCard1);
                    // The cards are reset one by one; the order does not matter, since all four
                    // end in the same color.
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,
                            activity.pinCard2);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text,
                            activity.pinCard3);
                    // Has the same effect as the helper calls, using the color resource directly.
                    activity.pinCard4.setCardBackgroundColor(activity.getResources().
                            getColor(R.color.secondary_text));
                    // The error appears only after enteredPin is empty, so the next tap is counted
                    // as digit one.
                    Toast.makeText(activity, activity.getString(R.string.wrong_pin), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            // Arrow cases do not fall through, so each tap colors just the card for the new
            // length.
            case 3 -> CardColorHelper.setCardColor(activity, R.color.blue_link,
                    activity.pinCard3);
            // Reached on the second digit; card 1 keeps the color it got earlier.
            case 2 -> CardColorHelper.setCardColor(activity, R.color.blue_link,
                    activity.pinCard2);
            // The first digit after a reset or a fresh start lands here.
            case 1 -> CardColorHelper.setCardColor(activity, R.color.blue_link,
                    activity.pinCard1);
        }
    }
}
