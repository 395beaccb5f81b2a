/*
 * Decides whether the user is pro and runs subscription purchases. The static methods read one
 * string in the default preferences: isAdFree parses it through getPaymentDate and compares it
 * with now, and syncProStatus removes it once it has passed. An instance is built with the three
 * price views, and its productIds, billingClient and productDetails are then filled from outside.
 * selectPlan launches a purchase from those details. Every purchase list, whether pushed by the
 * client or fetched by refreshSubscriptions, goes through onPurchasesUpdated, the only method here
 * that writes the date and plan type.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.util.CurrencyFormatter;

import com.drasato.debtreceivablebalance.R;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pro check and the pro screen's billing helper. A user is pro while the next payment date,
 * "proTanggalBayar" in the default preferences, is still ahead; only a subscription purchase the
 * billing client reports writes that date, and the plan type "proJenis" beside it.
 */
public class AdHelper implements PurchasesUpdatedListener {

    /** Product ids in the order of the price views: monthly, quarterly, yearly. */
    public final ArrayList<String> productIds = new ArrayList<>();
    public final Context context;
    /**
     * Null after the constructor; refreshSubscriptions, selectPlan and acknowledgements all call
     * it, so it must be assigned and connected first.
     */
    public BillingClient billingClient;
    /**
     * Indexed like productIds, so productIds.indexOf(id) picks the view that shows a product's
     * price.
     */
    public final TextView[] priceViews;
    /** By product id; filled by BillingConnectionListener once the billing client answers. */
    public Map<String, ProductDetails> productDetails = new HashMap<>();

    public AdHelper(Context context, TextView monthly, TextView quarterly, TextView yearly) {
        this.context = context;
        this.priceViews = new TextView[]{monthly, quarterly, yearly};
    }

    /**
     * The comparison is strict, so a date equal to the current instant already counts as unpaid,
     * and the 1970 fallback is never ahead.
     */
    public static boolean isAdFree(Context context) {
        return getPaymentDate(context).after(new Date());
    }

    /** The next payment date; the start of 1970 when none is stored. */
    public static Date getPaymentDate(Context context) {
        try {
            // A value the shared date format cannot parse falls to the epoch in the catch, which
            // isAdFree reads as unpaid.
            return CurrencyFormatter.dateFormat.parse(prefs(context).getString("proTanggalBayar", ""));
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** Forgets a payment date that has passed. */
    public static void syncProStatus(Context context) {
        // Only the date is removed; proJenis stays as written, and a date still ahead is left
        // untouched.
        if (!isAdFree(context)) {
            prefs(context).edit().remove("proTanggalBayar").apply();
        }
    }

    /** Asks the billing client for the active subscriptions; they come back as purchases. */
    public void refreshSubscriptions() {
        // The answer goes to onPurchasesUpdated, so a restored subscription rewrites the date
        // exactly as a fresh purchase does.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                this::onPurchasesUpdated);
    }

    /** Starts the purchase of a plan card: 0 monthly, 1 yearly, 2 quarterly. */
    public void selectPlan(Activity activity, int plan) {
        // Maps the card number to a productIds index: plan 1 gives index 2, the yearly id, and
        // plan 2 gives index 1, the quarterly id. plan must be 0 to 2, and productIds must hold
        // three ids.
        ProductDetails details = productDetails.get(productIds.get(new int[]{0, 2, 1}[plan]));
        // With no details loaded yet, a tap does nothing.
        if (details != null) {
            // Uses the first subscription offer, the same offer whose price
            // BillingConnectionListener shows.
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                    .build();
            billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
        }
    }

    /** A paid subscription runs to its next renewal after today: 1, 3 or 12 months a period. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A failed response or a null list leaves any stored date as it was.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any other state are skipped, so they never grant pro.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            List<String> products = purchase.getProducts();
            // The yearly id is checked first, then the three-month id; any other product counts as
            // one month.
            int months = products.contains("tahunanpro") ? 12 : products.contains("tigabulanpro") ? 3 : 1;
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(purchase.getPurchaseTime());
            // The do-while adds at least one period. A three-month plan bought 10 days ago gets
            // one addition, about 80 days ahead; a monthly plan bought 7 months and a day ago
            // needs 8 additions before the date passes now.
            do {
                next.add(Calendar.MONTH, months);
            } while (!next.getTime().after(new Date()));
            // Each purchased entry overwrites both keys, so with several purchases the last one in
            // the list decides.
            prefs(context).edit().putString("proTanggalBayar", CurrencyFormatter.dateFormat.format(next.getTime()))
                    .putString("proJenis", context.getString(months == 12 ? R.string.annual : months == 3 ? R.string.quarterly : R.string.monthly))
                    .apply();
            // Each unacknowledged purchase is acknowledged, and the callback ignores the result.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        ack -> { });
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
