/*
 * Speaks a text passed in the launching Intent under "toSpeach" aloud in Korean with the platform
 * TextToSpeech engine. It starts speaking once the engine reports successful initialization and
 * releases the engine when the activity is destroyed.
 */
package kr.co.cysara.www.daily_schedule;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class TextToSpeachManager extends AppCompatActivity {

    String toSpeach;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 가져오기
        toSpeach = getIntent().getExtras().getString("toSpeach");

        // 텍스트를 받아서 읽어주기
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Initialization is asynchronous, so speaking happens only in this callback;
                // QUEUE_FLUSH drops anything already queued.
                if(status != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.KOREAN);
                    tts.speak(toSpeach, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

    }

    @Override
    protected void onDestroy(){

        super.onDestroy();
        // Stops playback and shuts the engine down to free it, then clears the field so a repeat
        // destroy does nothing.
        if(tts != null){
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

}
