// Stand-in for the Play Billing client: there is no store here, so every user stays unpaid. It
// connects (OK), owns no purchases (empty lists), knows each product asked about, and a purchase
// flow ends without a purchase (USER_CANCELED, no purchases, to the PurchasesUpdatedListener).
// Answers come on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /** Pending purchases can't arise here: no purchase is ever made. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = connectedResult();
        main.post(() -> listener.onQueryPurchasesResponse(result, new ArrayList<Purchase>()));
    }

    /** Each product asked about is known (so a purchase flow can start), with no details. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final BillingResult result = connectedResult();
        final List<ProductDetails> details = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (int i = 0; i < params.productList.size(); i++) {
                details.add(new ProductDetails());
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result, details));
    }

    /**
     * The flow "opens" and at once ends unpaid: the PurchasesUpdatedListener hears USER_CANCELED
     * with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = connectedResult();
        if (result.getResponseCode() == BillingResponseCode.OK && purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED,
                            "No store here: the purchase flow ended without a purchase."),
                    Collections.<Purchase>emptyList()));
        }
        return result;
    }

    /** Nothing is ever owned, so there is nothing to consume. */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = notOwnedResult();
        main.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    /** Nothing is ever owned, so there is nothing to acknowledge. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = notOwnedResult();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private BillingResult connectedResult() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
    }

    private BillingResult notOwnedResult() {
        return ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "The item is not owned.")
                : connectedResult();
    }
}
