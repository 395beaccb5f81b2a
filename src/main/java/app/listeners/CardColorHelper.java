/*
 * Resolves a colour resource through ContextCompat for the given context and sets it as the card's
 * background in one static call.
 */
package app.listeners;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

/** Colours a PIN card: the keys fill one per typed digit and clear them all on a reset. */
public final class CardColorHelper {
    public static void setCardColor(Context context, int colorRes, CardView card) {
        card.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}
