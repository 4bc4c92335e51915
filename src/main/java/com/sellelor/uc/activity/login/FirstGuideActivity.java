/*
 * Shows a full-screen, four-page swipeable introduction with one dot indicator per page and a
 * start button. initViews inflates a page per image and title pair, sizes it to the screen, and
 * hands the page list to GuidePagerAdapter. Page changes update the dots. The start button opens
 * the main screen or the pre-login screen depending on the boolean intent extra, records the app
 * version in config, and finishes this activity.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Filled in initViews and handed to GuidePagerAdapter by reference, so the adapter serves
     * these same views.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();
    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private RelativeLayout startButton;

    /**
     * pageImages and pageTitles are read at the same index, so entry i of each belongs to page i.
     */
    private int[] pageImages = new int[] {
            R.drawable.uc_guide_function_1, R.drawable.uc_guide_function_2, R.drawable.uc_guide_function_3,
            R.drawable.uc_guide_function_4 };

    private int[] pageTitles = new int[] {
            R.string.new_guide_page_title1, R.string.new_guide_page_title2, R.string.new_guide_page_title3,
            R.string.new_guide_page_title4 };

    private int[] dotIds = new int[] {
            R.id.new_guide_dot_1, R.id.new_guide_dot_2, R.id.new_guide_dot_3, R.id.new_guide_dot_4 };

    /**
     * Sized from dotIds, one slot per indicator, and filled in initViews.
     */
    private ImageView[] dots = new ImageView[dotIds.length];

    /**
     * Read from the "extra_data" extra; onClick uses it to pick the next screen.
     */
    private boolean fromMain = false;

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.first_guide_layout);

        Intent intent = getIntent();
        fromMain = intent.getBooleanExtra("extra_data", false);
        initViews();
    }

    /**
     * 初始化页面控件
     */
    private void initViews() {
        startButton = (RelativeLayout) this.findViewById(R.id.new_guide_vp_startbutton);
        viewPager = (ViewPager) this.findViewById(R.id.new_guide_vp);

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        boolean isEnglish = DeviceInfoUtil.isEnglish(this);
        // Builds one page per image; titles use 22sp when the device language is English and 28sp
        // otherwise.
        for (int i = 0; i < pageImages.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.new_guide_page, null);
            // A page whose inflation returns null is skipped and gets no view in pageViews.
            if (view == null) {
                continue;
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.new_guide_page_iv);
            TextView titleTextView = (TextView) view.findViewById(R.id.new_guide_page_title);
            if (isEnglish) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            } else {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The image is a square of screen width, capped at half the screen height. For
            // example, on 1080x1920 it is 1080x1080 with a max height of 960. The page's layout (weight 1)
            // shrinks it to the room the pager leaves above the title.
            layoutParams.width = layoutParams.height = displayMetrics.widthPixels;
            imageView.setLayoutParams(layoutParams);
            imageView.setMaxHeight(displayMetrics.heightPixels / 2);

            imageView.setImageResource(pageImages[i]);
            titleTextView.setText(pageTitles[i]);
            pageViews.add(view);
        }

        // Each dot is looked up by its id from dotIds, so dots[i] is the indicator for page i.
        for (int i = 0, len = dotIds.length; i < len; i++) {
            dots[i] = (ImageView) findViewById(dotIds[i]);
        }

        pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // This activity is the listener, and onPageSelected keeps the dots in step with the
        // visible page.
        viewPager.setOnPageChangeListener(this);

        startButton.setOnClickListener(this);
    }

    /**
     * 引导页ViewPager适配器
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> pages;

        public GuidePagerAdapter(List<View> list) {
            pages = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// ViewPager removeView
            // Removes the same view that instantiateItem added, so it can be added again when the
            // page comes back into range.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {// 返回view个数
            return pages != null ? pages.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// ViewPager addView
            // The page view itself is returned as the page key, which is why isViewFromObject
            // compares by identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }
    }

    /**
     * 首页启动事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent;
        // From the main screen the guide returns there; otherwise it opens pre-login and sets
        // first_start_app to false.
        if (fromMain) {
            intent = new Intent(FirstGuideActivity.this, MainActivity.class);
        } else {
            intent = new Intent(FirstGuideActivity.this, PreLoginActivity.class);
            ConfigManager.getInstance().setBoolean("first_start_app", false);
        }

        // The app version string is stored in both branches.
        ConfigManager.getInstance().setString("first_reinstall_app", getResources().getString(R.string.app_version));

        // CLEAR_TOP clears activities above an existing instance of the target in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        FirstGuideActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * ViewPage状态监听器
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks the chosen dot selected and every other dot unselected; for example position 2
        // highlights the third dot and clears dots 0, 1 and 3.
        for (int i = 0, length = dots.length; i < length; i++) {
            dots[position].setImageResource(R.drawable.uc_guide_dot_select);
            if (position != i) {
                dots[i].setImageResource(R.drawable.uc_guide_dot_unselect);
            }
        }
    }
}
