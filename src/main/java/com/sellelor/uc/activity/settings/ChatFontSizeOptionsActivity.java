/*
 * Lets the user choose the chat font size from three rows: big, middle and small. A tap shows the
 * check mark on the chosen row, takes the value at index 0, 1 or 2 of the font_size_index array,
 * and sets the global Constants2.chatTextSizeRes right away. Only the complete button saves the
 * value to SessionManager2 and returns it to the caller. The starting choice comes from a label
 * string in the launching Intent.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatFontSizeOptionsActivity extends BaseActivity implements View.OnClickListener
{
    Context context;
    ImageView backButton, bigIcon, middleIcon, smallIcon;
    TextView titleText;
    Button completeButton;
    RelativeLayout bigLayout, middleLayout, smallLayout;
    int fontSize;
    /**
     * Read in onCreate. Index 0 is big, 1 is middle and 2 is small, so the array needs at least
     * three entries.
     */
    private int[] fontSizeValues;

    /**
     * 选中某个字体：显示其对号，隐藏其余两个
     * 
     * @param iconOne :选中的字体
     * @param iconTwo ：未选中的字体
     * @param iconThree ：未选中的字体
     */
    private void selectIcon(ImageView iconOne, ImageView iconTwo, ImageView iconThree)
    {
        // Only the chosen icon gets its image set; the other two are just hidden.
        iconOne.setImageResource(R.drawable.check_item_selected);
        iconOne.setVisibility(View.VISIBLE);
        iconTwo.setVisibility(View.GONE);
        iconThree.setVisibility(View.GONE);
    }

    private void initView()
    {
        bigLayout = (RelativeLayout) findViewById(R.id.big);
        middleLayout = (RelativeLayout) findViewById(R.id.middle);
        smallLayout = (RelativeLayout) findViewById(R.id.small);
        titleText = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        bigIcon = (ImageView) findViewById(R.id.common_right_imgone);
        middleIcon = (ImageView) findViewById(R.id.common_right_imgtwo);
        smallIcon = (ImageView) findViewById(R.id.common_right_imgthree);
        titleText.setText(R.string.setting_chatsetting_font);
        backButton.setVisibility(View.VISIBLE);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        bigLayout.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        smallLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    /**
     * 初始化字体
     */
    private void initFontSize()
    {
        // The caller passes the current size as a localized label under the key of
        // ChatOptionsActivity's simple name.
        String key = ChatOptionsActivity.class.getSimpleName();
        Bundle extras = getIntent().getExtras();
        String size = extras.getString(key);
        // Any label that is not big or middle, including a missing one, selects small.
        if (getString(R.string.setting_chatsetting_fontsize_big).equals(size))
        {
            selectIcon(bigIcon, middleIcon, smallIcon);
            fontSize = fontSizeValues[0];
            Constants2.chatTextSizeRes = R.dimen.ChatLargeTextSize;
        }
        else if (getString(R.string.setting_chatsetting_fontsize_middle).equals(size))
        {
            selectIcon(middleIcon, bigIcon, smallIcon);
            fontSize = fontSizeValues[1];
            Constants2.chatTextSizeRes = R.dimen.ChatMiddleTextSize;
        }
        else
        {
            selectIcon(smallIcon, bigIcon, middleIcon);
            fontSize = fontSizeValues[2];
            Constants2.chatTextSizeRes = R.dimen.ChatSmallTextSize;
        }
    }

    /**
     * Saves the chosen value, returns it as the "chat_fontsize" extra with RESULT_OK, and closes
     * the screen.
     */
    public void saveFontSize()
    {
        SessionManager2.getInstance().setChatFontSize(fontSize);
        Intent intent = new Intent();
        intent.putExtra("chat_fontsize", fontSize);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.common_back_btn)
        {
            // Going back returns no result and saves nothing. Constants2.chatTextSizeRes may
            // already have changed from an earlier tap.
            onBackPressed();
        }
        else if (viewId == R.id.common_complete_btn)
        {
            saveFontSize();
        }
        else if (viewId == R.id.big)
        {
            selectIcon(bigIcon, middleIcon, smallIcon);
            fontSize = fontSizeValues[0];
            Constants2.chatTextSizeRes = R.dimen.ChatLargeTextSize;
            LogUtil.debug("ChatFontSizeOptionsActivity", "--->size=%s", Constants2.chatTextSizeRes);
        }
        else if (viewId == R.id.middle)
        {
            selectIcon(middleIcon, bigIcon, smallIcon);
            fontSize = fontSizeValues[1];
            Constants2.chatTextSizeRes = R.dimen.ChatMiddleTextSize;
            LogUtil.debug("ChatFontSizeOptionsActivity", "--->size=%s", Constants2.chatTextSizeRes);
        }
        else if (viewId == R.id.small)
        {
            selectIcon(smallIcon, bigIcon, middleIcon);
            fontSize = fontSizeValues[2];
            Constants2.chatTextSizeRes = R.dimen.ChatSmallTextSize;
            LogUtil.debug("ChatFontSizeOptionsActivity", "--->size=%s", Constants2.chatTextSizeRes);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_chatsetting_fongsize);
        context = this;
        // Must be loaded before initFontSize, which indexes this array.
        fontSizeValues = context.getResources().getIntArray(R.array.font_size_index);
        initView();
        initFontSize();
    }

    @Override
    protected void onDestroy()
    {
        LogUtil.info("ChatFontSizeOptionsActivity", "onDestroy");
        fontSizeValues = null;
        context = null;
        super.onDestroy();
    }
}
