/*
 * Bottom bar of the live view: a message input, an emoji row, a barrage settings icon and an
 * optional current-interaction icon. Each of their clicks becomes a call on one
 * OnLiveBottomListener. Tapping the input opens a keyboard-attached popup holding a new input
 * dialog; its finished text is forwarded, and then the dialog is dismissed. Emoji children share
 * this view as their click listener and send the second underscore-separated part of their tag.
 * The input width follows orientation and is set at inflation and again on configuration changes.
 * Every click is reported to the analytics tracker after it is handled.
 */
package com.cydelix.barrage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellelor.common.popup.GNetPopup;
import com.sellelor.common.popup.enums.PopupAnimation;
import com.sellelor.common.utils.LogUtil;
import com.sellelor.common.utils.helper.DisplayHelper;
import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Desc: 底部窗弹幕自定义窗
 */
public class LiveBottomLayout extends FrameLayout implements View.OnClickListener {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LinearLayout messageInput;
    private ImageView currentInteractionImgView;
    /**
     * Single listener for all bar events; every callback checks it for null, so events are dropped
     * while none is set.
     */
    private OnLiveBottomListener heartListener;

    /**
     * Holds the most recently opened dialog so that its own finish callback can dismiss it.
     */
    private LiveBarrageInputDialog inputDialog;

    public LiveBottomLayout(Context context) {
        super(context);
        init();
    }

    public LiveBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gnet_layout_live_bottom, this, true);
        messageInput = view.findViewById(R.id.gnet_layout_message_input);
        currentInteractionImgView = view.findViewById(R.id.gnet_current_interaction);

        // Landscape gives the input 21/50 (42%) of the screen width and portrait gives it 16/25
        // (64%). Multiplying before dividing keeps integer precision: a 1080 px portrait width
        // gives 1080*16/25 = 691 px.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            messageInput.getLayoutParams().width = (DisplayHelper.getScreenWidth(getContext()) * 21 / 50);
        } else {
            messageInput.getLayoutParams().width = (DisplayHelper.getScreenWidth(getContext()) * 16 / 25);
        }
        messageInput.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A new dialog is created for each tap, and the popup is built to be destroyed on
                // dismiss, so no dialog state carries over between openings.
                inputDialog = new LiveBarrageInputDialog(getContext(),
                        new LiveBarrageInputDialog.OnMessageListener() {
                            @Override
                            public void onEditFinish(String content) {
                                // The text is forwarded before dismissing, and the dialog is
                                // dismissed even when no listener is set.
                                if (heartListener != null) {
                                    heartListener.onMessageSend(content);

                                }
                                // 输入框消失
                                inputDialog.dismiss();
                            }
                        });
                new GNetPopup
                        .Builder(getContext())
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.NoAnimation) // 将弹窗动画关闭
                        .isDestroyOnDismiss(true)
                        .autoFocusEditText(true) // 设置输入框自动获取焦点
                        .autoOpenSoftInput(true) // 显示的时候自动弹出键盘
                        .moveUpToKeyboard(true) // 是否移动到软键盘上面
                        .hasStatusBar(true)
                        .hasShadowBg(false)
                        .hasBlurBg(false)
                        .dismissOnBackPressed(true)
                        .dismissOnKeyboard(true)
                        .asCustom(inputDialog)
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        currentInteractionImgView.setOnClickListener(v -> {
            if (heartListener != null) {
                heartListener.onCurrentInteractionClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only the container's direct children are registered; their tags carry the emoji id that
        // onClick extracts.
        LinearLayout emojiContainer = (LinearLayout) this.findViewById(R.id.gnet_emoji_container);
        int childCount = emojiContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = emojiContainer.getChildAt(i);
            if (child != null) {
                child.setOnClickListener(this);
            }
        }

        findViewById(R.id.gnet_barrage_config_img).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (heartListener != null) {
                    heartListener.onBarrageConfigClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void sendHeart(String emoji) {
        if (heartListener != null) {
            heartListener.onHeartSend(emoji);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tags are expected in the form prefix_id, so "emoji_heart" sends "heart". An empty tag
        // sends nothing but is still logged.
        if (v.getTag() != null) {
            String tag = v.getTag().toString();
            if (!TextUtils.isEmpty(tag)) {
                sendHeart(tag.split("_")[1]);
            }
            LogUtil.i("emoji", "tag: " + v.getTag());
        } else {
            LogUtil.e("emoji", "null view");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same ratios as in init, recomputed from the new orientation so the input width follows
        // rotation.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            messageInput.getLayoutParams().width = (DisplayHelper.getScreenWidth(getContext()) * 21 / 50);
        } else {
            messageInput.getLayoutParams().width = (DisplayHelper.getScreenWidth(getContext()) * 16 / 25);
        }
    }

    /**
     * A positive value is used as an image resource id and shows the icon; zero or a negative
     * value hides it with GONE, which also frees its space.
     */
    public void setCurrentInteraction(int stringId) {
        if (stringId > 0) {
            currentInteractionImgView.setVisibility(VISIBLE);
            currentInteractionImgView.setImageResource(stringId);
        } else {
            currentInteractionImgView.setVisibility(GONE);
        }
    }

    public void setOnLiveBottomListener(OnLiveBottomListener listener) {
        this.heartListener = listener;
    }

    /**
     * onMessageSend receives the dialog's finished text and onHeartSend the id part of an emoji
     * tag; the other two callbacks report icon taps.
     */
    public interface OnLiveBottomListener {
        void onMessageSend(String content);

        void onHeartSend(String iconId);

        void onBarrageConfigClicked();

        void onCurrentInteractionClicked();
    }
}
