/*
 * Sells a one-time in-app product through the Google Play Billing client and records ownership as
 * two flags in AppStorage. onCreate connects the client and queries existing INAPP purchases: any
 * result marks the product as owned, and none opens the purchase flow at once. The purchase
 * button, or that automatic path, runs initiatePurchase, whose result comes back through
 * onPurchasesUpdated into handlePurchases. That method checks the signature and either
 * acknowledges the purchase, granting in ackPurchase, or grants directly. Each grant moves to
 * MainActivity and finishes this screen, while consume resets the flags and consumes the queried
 * purchases.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

/**
 * Registers itself as the PurchasesUpdatedListener, so launchBillingFlow results arrive in
 * onPurchasesUpdated.
 */
public class BillingManagerActivity extends AppCompatActivity implements
        PurchasesUpdatedListener {
    /**
     * The only product this screen queries, buys and grants; handlePurchases ignores purchases
     * whose first product id differs.
     */
    public static final String PRODUCT_ID = "premium_version";
    Typeface typeface;
    int appFontType=1;
    FirebaseEventLogging eventLogging;
    Button btn_purchase;
    /**
     * Loaded from AppStorage; purchased decides the button label in onCreate.
     */
    Boolean purchased;
    Boolean purchasedCheck;

    private AppStorage storage;
    private ConsumeResponseListener mConsumeListener;
    private BillingClient billingClient;
    /**
     * Filled by the purchase query started in onCreate; consume iterates it, so that query must
     * have returned first.
     */
    private List<Purchase> queryPurchases;
    Button consumeButton;

    Context mContext;

    /**
     * Runs after acknowledgePurchase. Only an OK result sets both flags and moves to MainActivity;
     * any other code leaves the stored state unchanged and shows nothing.
     */
    AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                storage.setPurchasedRemoveAds(true);
                storage.setPurchasedCheck(true);

                Toast.makeText(getApplicationContext(), getString(R.string.multi_thanks_for_purchase), Toast.LENGTH_SHORT).show();
                Intent it = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(it);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_manager);

        mContext = this;
        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        purchasedCheck = storage.getPurchasedCheck();

        btn_purchase = (Button)findViewById(R.id.btnPurchase);
        consumeButton = (Button)findViewById(R.id.btn_consume);


        if (purchased) {
            btn_purchase.setText(getString(R.string.multi_purchase_user));
        } else {
            btn_purchase.setText(getString(R.string.multi_purchase));
        }

        /* init billingClient with listener of onPurchasesUpdated which is to notify for new Purchases */
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List list) {
                            // Any INAPP purchase returned counts, whatever its product or state.
                            // An empty result clears only the check flag, leaves the remove-ads
                            // flag as stored and opens the purchase flow straight away.
                            queryPurchases = list;
                            if ((list != null) && (list.size() > 0)){
                                storage.setPurchasedRemoveAds(true);
                                storage.setPurchasedCheck(true);
                            }else {
                                storage.setPurchasedCheck(false);
                                if (billingClient.isReady()) {
                                    initiatePurchase();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // Font type 1 and any unknown value map to the same font; 0 uses the system default.
        appFontType = storage.getAppFontType();
        if(appFontType == 0){
            typeface = Typeface.DEFAULT;
        }else if(appFontType == 1){
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        else if(appFontType == 2){
            typeface = getResources().getFont(R.font.nanumbarungothic);
        }
        else if(appFontType == 3){
            typeface = getResources().getFont(R.font.hangeulnuri);
        }
        else if(appFontType == 4){
            typeface = getResources().getFont(R.font.heiroflightregular);
        }
        else{
            typeface = getResources().getFont(R.font.cookierunregular);
        }

        setPurchaseImageButton();
    }

    /**
     * Re-reads both flags from storage and shows the consume button only when the googleID extra
     * equals one fixed account id. The launching intent must carry extras, or getString is called
     * on null.
     */
    private void setPurchaseImageButton() {
        purchased = storage.getPurchasedRemoveAds();
        purchasedCheck = storage.getPurchasedCheck();

        Bundle bundle = getIntent().getExtras();
        String googleId = bundle.getString("googleID");

        // consume button is only shown for the test account
        if(googleId != null && googleId.equals("example.tester")){
            consumeButton.setVisibility(View.VISIBLE);
        }
        else{
            consumeButton.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the stored flags first, then consumes every purchase from the last query.
     * consumeAsync returns before its result, so the screen leaves for MainActivity without
     * waiting for any consume response.
     */
    public void consume(View view) {

        storage.setPurchasedCheck(false);
        storage.setPurchasedRemoveAds(false);
        storage.setRemoveAdsTempTime("0");

        mConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();
            }
        };

        for (Purchase purchase : queryPurchases) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.consumeAsync(consumeParams, mConsumeListener);
        }

        Intent it = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(it);
        finish();
    }

    /**
     * When the client is not ready, a new one is built and connected; the purchase flow starts
     * only after setup reports OK, otherwise the debug message is shown.
     */
    public void purchase(View view) {
        if (billingClient.isReady()) {
            initiatePurchase();
        } else {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        initiatePurchase();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Queries the details for PRODUCT_ID and launches the billing flow with the first result; an
     * empty list or a non-OK code only shows a toast.
     */
    private void initiatePurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    if ((productDetailsList != null) && (productDetailsList.size()>0)) {
                        ImmutableList productDetailsParamsList = ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetailsList.get(0))
                                        .build()
                        );
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        // mContext is this activity, which launchBillingFlow needs in order to
                        // show the purchase screen.
                        billingClient.launchBillingFlow((Activity) mContext, billingFlowParams);
                    }else{
                        Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), " Error "+billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK code with a null list falls through to the generic error toast.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error "+billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first product id of each purchase is compared with PRODUCT_ID; other purchases pass
     * through without effect.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (PRODUCT_ID.equals(purchase.getSkus().get(0)) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // A failed signature check returns from the method, so later purchases in the same
                // list are not handled.
                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
// Invalid purchase
// show error to user
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                // if purchase is not Acknowledged
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);
                } else {
                    // grant entitlement to the user. and restart activity
                    if(!storage.getPurchasedRemoveAds()) {
                        storage.setPurchasedRemoveAds(true);
                        storage.setPurchasedCheck(true);
                        Toast.makeText(getApplicationContext(), getString(R.string.multi_thanks_for_purchase), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }


            }
            // Handle pending purchases
            else if (PRODUCT_ID.equals(purchase.getSkus().get(0)) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            }
            // Handle unknown purchase state
            else if (PRODUCT_ID.equals(purchase.getSkus().get(0)) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) { storage.setPurchasedRemoveAds(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Checks the purchase JSON against its signature, using the key held in a string resource; an
     * IOException from Security.verifyPurchase counts as invalid.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            String base64Key =getResources().getString(R.string.rsaKey);
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes the connection of the client currently held in the field when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
