/*
 * Handles the billing client's setup result for one AdHelper. On success it queries details for
 * every id in the helper's productIds, stores each in the helper's productDetails map, and writes
 * the first pricing phase into the matching price view. It then asks the helper to refresh
 * subscriptions. That refresh starts right away rather than after the details arrive, so the two
 * answers can come in either order.
 */
package helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Once the billing client connects: loads the three subscriptions, shows their prices (they stay
 * "?" otherwise) and refreshes the pro state.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final AdHelper helper;

    public BillingConnectionListener(AdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // After a failed setup, neither details nor subscriptions are queried.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : helper.productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        helper.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                // The billing client answers on its own thread: the views are set on the main one.
                (detailsResult, detailsList) -> helper.priceViews[0].post(() -> {
                    for (ProductDetails details : detailsList) {
                        helper.productDetails.put(details.getProductId(), details);
                        // Every returned id was queried from productIds, so indexOf finds its view
                        // in the same monthly, quarterly, yearly order.
                        helper.priceViews[helper.productIds.indexOf(details.getProductId())].setText(
                                details.getSubscriptionOfferDetails().get(0).getPricingPhases()
                                        .getPricingPhaseList().get(0).getFormattedPrice());
                    }
                }));
        helper.refreshSubscriptions();
    }

    /**
     * A dropped connection is left alone; details already stored stay in use.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
