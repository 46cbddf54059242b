/*
 * Thin wrapper that sends single-parameter events to Firebase Analytics through one
 * FirebaseAnalytics instance obtained from the given context.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventLogging {
    private FirebaseAnalytics mFirebaseAnalytics;
    private Bundle params;
    private Context context;

    public FirebaseEventLogging(Context context) {
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        params = new Bundle();
    }

    /**
     * Reuses one Bundle, and clearing it first keeps keys from earlier calls out of this event, so
     * each event carries exactly one string parameter.
     */
    public void setLogging(String eventName, String parameterName, String ParameterContent) {
        params.clear();
        params.putString(parameterName, ParameterContent);
        mFirebaseAnalytics.logEvent(eventName, params);
    }

}
