/*
 * Activity that shows nothing: on create it sets result code 99 and finishes at once, so a caller
 * that started it for a result gets 99 back.
 */
package kr.co.cysara.www.daily_schedule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DummyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResult(99);
        finish();
    }
}
