/*
 * Searches planner calendar entries live as the user types. onCreate prepares and opens the
 * DataAdapterCalendar database, logs the page start, applies the chosen font and focuses the field
 * with the keyboard forced open. Every text change runs loadData, which queries with the whole
 * current text and binds a new SearchGridAdapterCalendar to the grid. The clear button empties the
 * field, which goes through the same watcher. A RESULT_OK from a started activity reruns the
 * search and reopens the keyboard.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class SearchActivity extends AppCompatActivity {
    AppStorage storage;
    EditText et_search;
    ImageButton btn_back, btn_clear;
    DataAdapterCalendar dbAdapterCalendar;
    private SharedPreferences sharedPreferences;
    String searchKeyWord="";
    GridView searchGrid;
    /**
     * Holds the rows from the latest query. loadData replaces it on every text change.
     */
    List<PlannerTimeCalendarSearch> plannerTimeCalendarList=null;
    InputMethodManager imm;
    int count;
    Typeface typeface;
    int appFontType=1;
    FirebaseEventLogging eventLogging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // createDatabase runs before open. Both must finish before loadData can query the adapter.
        dbAdapterCalendar = new DataAdapterCalendar(this);
        dbAdapterCalendar.createDatabase();
        dbAdapterCalendar.open();
        storage = new AppStorage(this);
        appFontType = storage.getAppFontType();

        eventLogging = new FirebaseEventLogging(this);
        eventLogging.setLogging("search_page_started",  "page_started", "X");

        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(onClick);
        btn_clear = (ImageButton) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(onClick);
        et_search = (EditText) findViewById(R.id.et_search);
        // Font codes 0 to 4 pick a font. Any other code falls back to cookierunregular.
        appFontType = storage.getAppFontType();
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
        et_search.setTypeface(typeface);
        et_search.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is forced open because the field has focus. The back button hides it again
        // before finishing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText("") from the clear button, so each
                // keystroke triggers one database query.
                loadData();
            }
        });


    }
    private void loadData(){
        searchKeyWord = et_search.getText().toString();

        // The full current text is the keyword. count records how many rows came back.
        plannerTimeCalendarList = dbAdapterCalendar.getPlannerTimeListSearch(searchKeyWord);
        count =plannerTimeCalendarList.size();
            // A new adapter is built and the grid is looked up again on each call, instead of
            // updating the adapter already bound.
            SearchGridAdapterCalendar searchGridAdapterCalendar = new SearchGridAdapterCalendar(this, plannerTimeCalendarList);
            searchGridAdapterCalendar.notifyDataSetChanged();
            searchGrid = (GridView) findViewById(R.id.search_grid);

            searchGrid.setAdapter(searchGridAdapterCalendar);
            // For a blank field, the list handed to the adapter is cleared and the adapter
            // notified, so the grid does not list what the empty-keyword query returned.
            if(searchKeyWord.equals("")){
                plannerTimeCalendarList.clear();
                searchGridAdapterCalendar.notifyDataSetChanged();
            }


    }
    /**
     * One listener serves both buttons and picks the action by view id.
     */
    final View.OnClickListener onClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.btn_back:
                     // The keyboard was forced open in onCreate, so it is hidden here before the
                     // screen closes.
                     imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    finish();
                    break;
                case R.id.btn_clear:
                    // Emptying the field triggers afterTextChanged, which reruns loadData with ""
                    // and clears the grid.
                    et_search.setText("");
                    break;


            }

        }
    };

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes the results, using the text still in the field so changes made
        // in the started activity show up. Focus and the forced keyboard are then restored.
        if (resultCode == RESULT_OK) {
            loadData();
            et_search.requestFocus();
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        }
    }
}
