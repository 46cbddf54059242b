// Stand-in for the Play Billing client: a product the store knows. The app only hands it on to
// BillingFlowParams, so it carries nothing.
package com.android.billingclient.api;

public final class ProductDetails {
    ProductDetails() {
    }
}
