/*
 * Dialog letting the user pick network voice, phone call-in or no audio, with a tappable mask
 * view; each choice and each mask tap goes to an AudioChooseActionListener. A flag that every
 * click clears separates a close with no choice from a close after a choice, and onBackPressed is
 * reported when the window detaches without a prior click. Caller methods grey out, restore or
 * hide the phone and voice buttons. They rely on views found in onCreate, so they work only after
 * the dialog has been shown.
 */
package com.cydelix.tangmeeting.meeting.audio;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.CircleIcon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AudioChooseDialog extends AlertDialog {
    private View mAudioNoneBtn;
    private View mAudioPstnBtn;
    private View mAudioVoipBtn;
    private View mask_view;
    private View content_view;
    /**
     * Used to load animations and resolve colours; hideContentView sets it to null, so after the
     * first dismiss the slide animations no longer run.
     */
    private Context mContext;
    private AudioChooseActionListener actionListener;
    /**
     * Starts true and is only ever set false, by any button or mask click. It is never reset, so
     * once a choice is made no later detach is reported as a back press.
     */
    private boolean dismissFromBackPress = true;

    public AudioChooseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AudioChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }



    public void setActionListener(AudioChooseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_dialog_audio_choose);

        mAudioVoipBtn = findViewById(R.id.audio_choose_voip_btn);
        mAudioPstnBtn = findViewById(R.id.audio_choose_pstn_btn);
        mAudioNoneBtn = findViewById(R.id.audio_choose_none_btn);
        mask_view = findViewById(R.id.mask_view);
        content_view = findViewById(R.id.content_view);

        mAudioVoipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cleared before the listener runs, so a dismiss triggered from inside the
                // callback is not reported as a back press.
                dismissFromBackPress = false;
                if (actionListener != null) {
                    actionListener.onVoipClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mAudioPstnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissFromBackPress = false;
                if (actionListener != null) {
                    actionListener.onPstnClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mAudioNoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissFromBackPress = false;
                if (actionListener != null) {
                    actionListener.onNoneClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mask_view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissFromBackPress = false;
                if (actionListener != null) {
                    actionListener.onMaskViewClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Outside taps don't close the dialog directly; taps on the mask view go to
        // onMaskViewClicked instead.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Starts the slide-down animation and hides the content before the window goes away.
     */
    @Override
    public void dismiss() {
        hideContentView();
        super.dismiss();
    }

    /**
     * Any detach while the flag is still true, whether from the back key or from a dismiss() with
     * no prior click, is reported as onBackPressed.
     */
    @Override
    public void onDetachedFromWindow() {
        if (dismissFromBackPress && actionListener != null) {
            LogUtil.i("AudioChooseDialog", "onDetachedFromWindow, from back press");
            actionListener.onBackPressed();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Meant for after show(); does nothing once a dismiss has cleared mContext.
     */
    public void showContentView() {
        if (mContext != null) {
            Animation slide_up = AnimationUtils.loadAnimation(mContext,
                    R.anim.gnet_user_list_func_open);
            content_view.startAnimation(slide_up);
            content_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only once, because clearing mContext makes any later dismiss skip the animation.
     */
    private void hideContentView() {
        if (mContext != null) {
            Animation slide_down = AnimationUtils.loadAnimation(mContext,
                    R.anim.gnet_user_list_func_close);
            content_view.startAnimation(slide_down);
            content_view.setVisibility(View.GONE);
            mContext = null;
        }
    }

    /**
     * Depends on the layout: the phone button container holds the CircleIcon at child 0 and its
     * label at child 1. Colours come from mContext, so call this before the dialog is dismissed.
     */
    public void setPstnBtnDisabled() {
        RelativeLayout pstnBtnContainer = (RelativeLayout) mAudioPstnBtn;
        CircleIcon icon = (CircleIcon) pstnBtnContainer.getChildAt(0);
        icon.setBorderColor(ContextCompat.getColor(mContext, R.color.gnet_base_text_color_grey));
        icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gnet_select_audio_phone_disable));
        TextView text = (TextView) pstnBtnContainer.getChildAt(1);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_base_text_color_grey));
    }

    public void setPstnBtnEnabled() {
        RelativeLayout pstnBtnContainer = (RelativeLayout) mAudioPstnBtn;
        CircleIcon icon = (CircleIcon) pstnBtnContainer.getChildAt(0);
        icon.setBorderColor(ContextCompat.getColor(mContext, R.color.gnet_audio_type_pstn));
        icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gnet_select_audio_phone));
        TextView text = (TextView) pstnBtnContainer.getChildAt(1);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_text_title));
    }

    /**
     * The voice button's child at index 2 is the status label, switched to the disabled text in
     * grey while the warning icon is shown.
     */
    public void setVoipBtnDisabled() {
        View voipWarnIcon = findViewById(R.id.audio_choose_voip_disabled);
        voipWarnIcon.setVisibility(View.VISIBLE);
        RelativeLayout voipBtnContainer = (RelativeLayout) mAudioVoipBtn;
        TextView text2 = (TextView) voipBtnContainer.getChildAt(2);
        text2.setText(TangSdkApp.getAppContext().getString(R.string.gnet_audio_voip_disabled));
        text2.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_base_text_color_grey));
    }

    /**
     * Reverses setVoipBtnDisabled: hides the warning icon and restores the normal label text and
     * title text colour.
     */
    public void setVoipBtnEnabled() {
        View voipWarnIcon = findViewById(R.id.audio_choose_voip_disabled);
        voipWarnIcon.setVisibility(View.GONE);
        RelativeLayout voipBtnContainer = (RelativeLayout) mAudioVoipBtn;
        TextView text2 = (TextView) voipBtnContainer.getChildAt(2);
        text2.setText(TangSdkApp.getAppContext().getString(R.string.gnet_meeting_audio_net_voice));
        text2.setTextColor(ContextCompat.getColor(mContext, R.color.gnet_text_title));
    }

    /**
     * GONE removes the button from the layout, unlike the greyed-out disabled look.
     */
    public void hideVoipBtn() {
        mAudioVoipBtn.setVisibility(View.GONE);
    }

    public void showVoipBtn() {
        mAudioVoipBtn.setVisibility(View.VISIBLE);
    }

    public void hidePstnBtn() {
        mAudioPstnBtn.setVisibility(View.GONE);
    }

    public void showPstnBtn() {
        mAudioPstnBtn.setVisibility(View.VISIBLE);
    }


    /**
     * onBackPressed fires from onDetachedFromWindow, not from a key handler, so it also covers any
     * close that had no click.
     */
    public static interface AudioChooseActionListener {
        void onPstnClicked();

        void onVoipClicked();

        void onNoneClicked();

        void onMaskViewClicked();

        void onBackPressed();
    }
}
