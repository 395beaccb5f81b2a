/*
 * Handles the 4 key of the PIN screen. It adds the digit to SecurityActivity.enteredPin and passes
 * the card matching the new length to CardColorHelper. At four digits the entry is compared with
 * storedPin: a match shows the progress layout and starts MainActivity, and a mismatch resets the
 * entry and the four cards and shows a wrong-PIN toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.MainActivity;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SecurityActivity;

public final class PinDigit4Listener implements View.OnClickListener {

    public final SecurityActivity activity;

    public PinDigit4Listener(SecurityActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(final View v) {
        activity.enteredPin = activity.enteredPin + "4";
        // The length selects the card: 1 gives pinCard1 through 4 gives pinCard4. After a correct
        // PIN enteredPin is kept, so later presses give lengths above 4; no case matches them, and
        // only the string grows.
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
                if (activity.storedPin.equals(activity.enteredPin)) {
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    // With enteredPin reset to empty, the next digit is treated as the first and
                    // lands on card 1.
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
