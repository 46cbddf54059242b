/*
 * Lets the user unlock a temporary ad-free period by watching a rewarded ad. onCreate reads the
 * stored trial expiry and font choice from AppStorage, styles the popup, starts the Mobile Ads SDK
 * and calls loadRewardedAd. loadRewardedAd first takes whatever ad AdManager hands back and asks
 * AdMob for a new one only when that is null. The rewardedAd field is shared by the load callback,
 * reward() and the full-screen callbacks. When the user earns the reward, an expiry one hour ahead
 * is saved and MainActivity replaces this popup.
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

public class PurchaseFree extends AppCompatActivity {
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
     * loadRewardedAd reassigns this from the admob_reward_ad_unit_id string resource before every
     * load request, so the initial value never reaches RewardedAd.load in this class.
     */
    private static String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"; //TEST ID


    /**
     * A null value means no ad is ready to show. It is filled by AdManager or by onAdLoaded, and
     * cleared when showing fails or the ad is closed.
     */
    private RewardedAd rewardedAd;
    AdManager adManager;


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
        // "0" means no trial is active. Any other stored text is shown verbatim after the
        // trial-period label; the reward handler below stores it as "yyyy-MM-dd HH:mm:ss".
        if(!removeAdsTempTime.equals("0")){        //무료체험이면 남은 시간 text
            freeTime.setText(getString(R.string.multi_free_trial_period)+removeAdsTempTime);
        }
        freeTrialButton = (Button)findViewById(R.id.btn_reward);
        cancelButton = (Button)findViewById(R.id.btn_consume);
        appFontType = storage.getAppFontType();
        // Font codes 0 to 4 pick the system default or a bundled font. Any other code falls back
        // to cookierunregular, the same font as code 1.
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

        // The completion listener is empty, so loading below goes ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        loadRewardedAd();
    }
    /**
     * Each call builds a new AdManager and takes its ready ad if it has one. Only when it returns
     * null is a network load started. That load completes asynchronously, so rewardedAd stays null
     * until onAdLoaded runs.
     */
    private void loadRewardedAd() {
        adManager = new AdManager(mContext);
        rewardedAd = adManager.getRewardedAd();

        AD_UNIT_ID = getString(R.string.admob_reward_ad_unit_id);
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    this, AD_UNIT_ID,
                    adRequest,
                    new RewardedAdLoadCallback(){
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // rewardedAd is left null, so the next tap on the reward button starts
                            // another load.
                            rewardedAd = null;

                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;

                        }
                    }
                );


        }
    }


    /**
     * Takes a View so it can serve as a button click handler. If no ad has arrived yet, it starts
     * a load and returns without showing anything, and the user has to tap again.
     */
    public void reward(View v) {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");


            loadRewardedAd();


            return;
        }

        // The callbacks are attached before show() so they are in place when the ad appears.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

                // Called when ad is shown.

                eventLogging = new FirebaseEventLogging(PurchaseFree.this);
                eventLogging.setLogging("free_trial_ads_show_main",  "page_started", "X");
            }



            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;

            }


            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;
//                광고 생성 후 리워드 광고 다시 생성
                adManager.createAdReward();
                // AdManager is asked to prepare a new ad first. loadRewardedAd then builds a fresh
                // AdManager and takes that ad, or loads one directly if none is ready.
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
                        eventLogging = new FirebaseEventLogging(PurchaseFree.this);
                        eventLogging.setLogging("free_trial_ads_complete_main",  "page_started", "X");

                        //                    광고 생성 후 리워드 광고 다시 생성
                        adManager.createAdReward();
                        // The same refill happens here, so an ad is on hand if this popup is
                        // opened again.
                        loadRewardedAd();

                        Calendar cal = Calendar.getInstance();
                        // One hour is added to the current time. For example, an ad finished at
                        // 23:40 stores 00:40 on the following date, because Calendar rolls the day
                        // over.
                        cal.add(Calendar.HOUR, 1);                                                       //임시 구독은 1시간
                        String formatDate = "yyyy-MM-dd HH:mm:ss";
                        // Uses the device's default locale and time zone. HH is the 24-hour clock,
                        // so the stored text sorts and compares as written.
                        SimpleDateFormat format = new SimpleDateFormat(formatDate);
                        String expireTime = format.format(cal.getTime());                           //업데이트 한 시간부터 구독 만료기간
                        storage.setRemoveAdsTempTime(expireTime);

                        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);

                        // MainActivity is started before finish() closes the popup, so the user
                        // lands on the main screen with the new expiry already stored.
                        startActivity(resultIntent);
                        finish();

                    }
                });

    }

    /**
     * Closes the popup without touching any stored trial or purchase values.
     */
    public void cancel(View v) {
        finish();
    }

}
