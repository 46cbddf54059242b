/*
 * Supplies the tutorial pages to a ViewPager, one inflated view per position. instantiateItem
 * inflates tutorial_template, picks a drawable by name from the app mode and page number, and
 * writes a "page / total" counter. The view itself is returned as the page key, which
 * isViewFromObject compares by identity and destroyItem removes from the container. The page total
 * comes from the constructor, and the app mode is read once there from AppStorage.
 */
package kr.co.cysara.www.daily_schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Locale;

public class TutorialPagerAdapter extends PagerAdapter {
    Context context;
    int pageCount;
    int pageNum = 0;
    int appModeType = 1;
    private AppStorage storage;

    String displayCountry;
    String country;
    String language;
    Locale locale;

    public TutorialPagerAdapter() {
        this.context = null;
        this.pageNum = 0;
        this.pageCount = 0;
    }

    /**
     * pageNum is only a start value here; instantiateItem replaces it for every page it builds.
     */
    public TutorialPagerAdapter(Context context, int pageNum, int pageCount) {
        this.context = context;
        this.pageNum = pageNum;
        this.pageCount = pageCount;
        storage = new AppStorage(context);
        appModeType = storage.getAppModeType();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // check language and country
        locale = ((Activity) context).getApplicationContext().getResources().getConfiguration().getLocales().get(0);
        displayCountry = locale.getDisplayCountry();
        country = locale.getCountry();
        language = locale.getLanguage();

        // set mobile image for tutorial
        pageNum = position + 1;

        // Positions are zero-based, so position 0 gives page 1 and the name "tutorial01", or
        // "tutorialcalendar01" when the mode is not 1; page 12 gives "tutorial012".
        String tutorialImageResId = "";
        if (appModeType == 1) {
            tutorialImageResId = "tutorial0" + pageNum;
        } else {
            tutorialImageResId = "tutorialcalendar0" + pageNum;
        }

        // Looks up the built name among the app's drawable resources at run time; getIdentifier
        // returns 0 when no drawable has that name.
        int imgResId = context.getResources().getIdentifier(tutorialImageResId, "drawable", context.getPackageName());
        LayoutInflater inflater = LayoutInflater.from(context);

        Holder holder = new Holder();
        View view = null;
        if (context != null) {
            view = inflater.inflate(R.layout.tutorial_template, container, false);
            holder.tutorial_image = (ImageView) view.findViewById(R.id.tutorial_image);
            holder.tutorial_text = (TextView) view.findViewById(R.id.tutorial_text);
            holder.btn_video = (ImageButton) view.findViewById(R.id.btn_video);

            holder.tutorial_image.setImageResource(imgResId);
            // Counter text; for example, position 2 with 12 pages shows "3 / 12".
            holder.tutorial_text.setText(pageNum + " / " + pageCount);
        }

        // The video button starts hidden on every page; its listener maps pages 1 to 4 to their
        // video link strings and opens the chosen link with ACTION_VIEW.
        holder.btn_video.setVisibility(View.GONE);
        holder.btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed from the captured position because pageNum is one field shared by all
                // pages. It holds whichever page the ViewPager built last, which may be a
                // neighbour of the visible page.
                pageNum = position + 1;
                String uriString = null;
                switch (pageNum) {
                    case 1:
                        uriString = context.getResources().getString(R.string.multi_tutorial_youtube01);
                        break;
                    case 2:
                        uriString = context.getResources().getString(R.string.multi_tutorial_youtube02);
                        break;
                    case 3:
                        uriString = context.getResources().getString(R.string.multi_tutorial_youtube03);
                        break;
                    case 4:
                        uriString = context.getResources().getString(R.string.multi_tutorial_youtube04);
                        break;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                ((Activity)context).startActivity(intent);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == ((View)obj);
    }

    /**
     * Holds the three views of one page; a new holder is made on each instantiateItem call and is
     * not kept.
     */
    public class Holder {
        ImageView tutorial_image;
        TextView tutorial_text;
        ImageButton btn_video;

        public Holder() { }
    }
}
