/*
 * Lets the user pick one of two values, "1" or "2", for a tag passed in by intent, and saves the
 * choice if it changed. The field sex tracks the current pick. It is seeded from the tag in
 * refreshSelection, overwritten by row taps in onClick, and read by saveSex when Complete is
 * pressed. saveSex then either just goes back or starts SaveUserTagTask.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.settings.ModifyUserTagsActivity;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ContacterSexModifyActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    ImageView backButton;
    ImageView manCheck;
    ImageView womanCheck;
    RelativeLayout manLayout;
    RelativeLayout womanLayout;
    Button completeButton;
    /**
     * Null until a value is read from the tag or picked by a tap.
     */
    String sex;
    CustomTag tag;
    final String maleValue = "1";
    final String femaleValue = "2";

    /**
     * Shows the selected mark on item and hides otherItem, so at most one check is visible.
     */
    private void selectCheck(ImageView item, ImageView otherItem) {
        item.setImageResource(R.drawable.check_item_selected);
        item.setVisibility(View.VISIBLE);
        otherItem.setVisibility(View.GONE);
    }

    private void initView() {
        manLayout = (RelativeLayout) findViewById(R.id.man_rl);
        womanLayout = (RelativeLayout) findViewById(R.id.woman_rl);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        manCheck = (ImageView) findViewById(R.id.common_right_imgone);
        womanCheck = (ImageView) findViewById(R.id.common_right_imgtwo);
        backButton.setVisibility(View.VISIBLE);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        manLayout.setOnClickListener(this);
        womanLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        String s = intent.getStringExtra("edit_text_title");
        titleView.setText(s);

        tag = (CustomTag) intent.getSerializableExtra("edit_text_content");
        refreshSelection();
    }

    /**
     * When tag.value is neither "1" nor "2", no check is shown and sex stays null until a row is
     * tapped.
     */
    private void refreshSelection() {
        if ("1".equals(tag.value)) {
            selectCheck(manCheck, womanCheck);
            sex = "1";
        } else if ("2".equals(tag.value)) {
            selectCheck(womanCheck, manCheck);
            sex = "2";
        }
    }

    /**
     * An unchanged pick just leaves the screen. A changed pick starts SaveUserTagTask on the
     * shared executor and stays here. While sex is still null, pressing Complete does nothing.
     */
    public void saveSex() {
        if ((sex != null) && (sex.equals(tag.value))) {
            onBackPressed();
            return;
        }
        if (sex != null) {
            ModifyUserTagsActivity.SaveUserTagTask task = new ModifyUserTagsActivity.SaveUserTagTask(this, sex, tag);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        }else if (id == R.id.common_complete_btn) {
            saveSex();
        }else if (id == R.id.man_rl) {
            selectCheck(manCheck, womanCheck);
            sex = "1";
        }else if (id == R.id.woman_rl) {
            selectCheck(womanCheck, manCheck);
            sex = "2";
        }
        // Runs after every branch, so each click is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacter_sex_modify);
        // initView must run first, because loadIntentData writes the title and check marks through
        // the views it finds.
        initView();
        loadIntentData();
    }
}
