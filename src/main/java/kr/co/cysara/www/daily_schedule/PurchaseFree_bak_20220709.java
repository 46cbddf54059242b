/*
 * Shows the same free-trial popup, but the rewarded ad is fetched straight from AdMob behind a
 * loading dialog, and the reward grants eight hours. onCreate reads the stored expiry and font
 * choice, styles the views, starts the Mobile Ads SDK and calls loadRewardedAd. Each call to
 * loadRewardedAd opens a dialog that the load callbacks close whether the load succeeds or fails.
 * The shared rewardedAd field is read by reward() and cleared by the full-screen callbacks.
 * Earning the reward stores the expiry time and swaps the popup for MainActivity.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PurchaseFree_bak_20220709 extends AppCompatActivity {
    private AppStorage storage;
    int appFontType=1;
    Typeface typeface;
    Button cancelButton,freeTrialButton;
    Context mContext;
    Boolean purchasedCheck,purchased;
    TextView trialText,freeTime;
    String removeAdsTempTime;
    FirebaseEventLogging eventLogging;
    boolean isLoading;

    /**
     * Replaced by the admob_reward_ad_unit_id resource at the start of each load, before any
     * request uses it.
     */
    private static String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";


    private RewardedAd rewardedAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_free_popup);

        mContext=this;
        storage = new AppStorage(this);
        purchased = storage.getPurchasedRemoveAds();
        purchasedCheck = storage.getPurchasedCheck();
        trialText = (TextView)findViewById(R.id.tv_trial_text);
        freeTime = (TextView)findViewById(R.id.tv_free_time);
        removeAdsTempTime = storage.getRemoveAdsTempTime();
        // Any stored value other than "0" is an expiry timestamp, shown after the trial-period
        // label.
        if(!removeAdsTempTime.equals("0")){        //무료체험이면 남은 시간 text
            freeTime.setText(getString(R.string.multi_free_trial_period)+removeAdsTempTime);
        }
        freeTrialButton = (Button)findViewById(R.id.btn_reward);
        cancelButton = (Button)findViewById(R.id.btn_consume);
        appFontType = storage.getAppFontType();
        // Codes 0 to 4 choose a font. Every other code falls back to cookierunregular, like code
        // 1.
        if(appFontType==0){
            typeface= Typeface.DEFAULT;
        }else  if(appFontType==1){
            typeface = getResources().getFont(R.font.cookierunregular);;
        }else  if(appFontType==2){
            typeface = getResources().getFont(R.font.nanumbarungothic);;
        }else  if(appFontType==3){
            typeface = getResources().getFont(R.font.hangeulnuri);;
        }else  if(appFontType==4){
            typeface = getResources().getFont(R.font.heiroflightregular);;
        }else{
            typeface = getResources().getFont(R.font.cookierunregular);
        }
        freeTrialButton.setTypeface(typeface);
        trialText.setTypeface(typeface);
        freeTime.setTypeface(typeface);

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // The first load starts as soon as the popup opens, so an ad may be ready by the time the
        // user taps.
        loadRewardedAd();
    }
    private void loadRewardedAd() {
        // The dialog opens on every call. It is cancelable, so the back key can close it before
        // the load finishes. The load callbacks capture it as a local variable to dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setView(R.layout.loading_dialog);
        AlertDialog dialog = builder.create();
        dialog.show();


        AD_UNIT_ID = getString(R.string.admob_reward_ad_unit_id);
        // A network request is made only when no ad is currently held.
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    this, AD_UNIT_ID,
                    adRequest,
                    new RewardedAdLoadCallback(){
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedAd = null;
                            // isLoading is reset and the dialog is closed on failure as well as
                            // success, so a failed load does not leave the screen blocked.
                            isLoading = false;
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            isLoading = false;

                            // The ad is stored before the dialog closes, so a tap right after the
                            // dialog disappears finds it ready.
                            dialog.dismiss();



                        }
                    }
                );


        }
    }


    public void reward(View v) {
        // This path only logs and returns; no new load starts here. After a failed load,
        // loadRewardedAd runs again only through onCreate or after an ad is dismissed.
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

                // Called when ad is shown.

                eventLogging = new FirebaseEventLogging(PurchaseFree_bak_20220709.this);
                eventLogging.setLogging("free_trial_ads_show_main",  "page_started", "X");
            }



            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Clearing the ad makes the next tap take the not-ready branch instead of retrying
                // the same ad.
                rewardedAd = null;

            }


            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;
                // Reloading on close shows the loading dialog again and prepares the next ad.
                loadRewardedAd();

            }
        });
        rewardedAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                        eventLogging = new FirebaseEventLogging(PurchaseFree_bak_20220709.this);
                        eventLogging.setLogging("free_trial_ads_complete_main",  "page_started", "X");

                        Calendar cal = Calendar.getInstance();
                        // Eight hours are added to the current time. For example, an ad finished
                        // at 20:00 stores 04:00 on the following date.
                        cal.add(Calendar.HOUR, 8);
                        String formatDate = "yyyy-MM-dd HH:mm:ss";
                        // The 24-hour pattern in the default locale and time zone matches the
                        // format that onCreate displays back to the user.
                        SimpleDateFormat format = new SimpleDateFormat(formatDate);
                        String expireTime = format.format(cal.getTime());                           //업데이트 한 시간부터 구독 만료기간
                        storage.setRemoveAdsTempTime(expireTime);

                        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);

                        // MainActivity is opened before finish(), so the popup leaves the back
                        // stack after the expiry is saved.
                        startActivity(resultIntent);
                        finish();

                    }
                });

    }

    /**
     * Closes the popup without saving anything.
     */
    public void cancel(View v) {
        finish();
    }

}
