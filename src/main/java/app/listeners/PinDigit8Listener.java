/*
 * Appends the digit 8 to the PIN typed on SecurityActivity and lights one card per digit entered
 * so far. On the fourth digit it compares the entry with storedPin: a match shows the progress
 * layout and starts MainActivity, while a mismatch empties the entry, greys all four cards and
 * shows a wrong-PIN toast. The entry lives on the activity and is shared with the other digit
 * listeners, such as PinDigit9Listener, so presses on any mix of buttons build one string.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

public final class PinDigit8Listener implements View.OnClickListener {

    public final SecurityActivity activity;

    public PinDigit8Listener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.enteredPin = activity.enteredPin + "8";
        // The new length picks which card to colour; lengths above 4 match no case, so further
        // presses change nothing visible.
        switch (activity.enteredPin.length()) {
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
                // storedPin must be non-null here, since equals is called on it.
                if (activity.storedPin.equals(activity.enteredPin)) {
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else {
                    // Emptying the entry makes the next press start again at card 1.
                    activity.enteredPin = "";
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard1);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard2);
                    CardColorHelper.setCardColor(activity, R.color.secondary_text, activity.pinCard3);
                    activity.pinCard4.setCardBackgroundColor(activity.getResources().getColor(R.color.secondary_text));
                    Toast.makeText(activity, activity.getString(R.string.wrong_pin), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
