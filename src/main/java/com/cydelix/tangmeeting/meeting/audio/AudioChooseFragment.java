/*
 * Fragment built on MaskFragment offering network voice or phone call-in as audio choices,
 * forwarding taps, mask taps included, to an AudioChooseActionListener. Callers usually set it up
 * before its view exists: title, warning colour, button visibility and enabled state are kept in
 * fields and applied in onCreateView. Once the view exists the title setters write to it directly,
 * while the visibility and enabled flags only take effect at the next onCreateView.
 */
package com.cydelix.tangmeeting.meeting.audio;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.CircleIcon;
import com.cydelix.tangmeeting.components.MaskFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AudioChooseFragment extends MaskFragment {
    private View mAudioVoipBtn;
    private View mAudioPstnBtn;
    private AudioChooseActionListener actionListener;
    private TextView mTitle;
    /**
     * Both colours are resolved in onCreateView, so they are valid whenever mTitle is non-null.
     */
    private int colorWarning;
    private int colorNormal;

    private String titleText;
    private int titleTextColor;
    private boolean isWarning;
    /**
     * Gates the stored title: text set before the view exists is shown only if this is true.
     */
    private boolean needUpdateTitle = false;
    /**
     * By default both buttons are shown and enabled until a caller says otherwise.
     */
    private boolean showVoipBtn = true;
    private boolean showPstnBtn = true;
    private boolean pstnEnabled = true;
    private boolean voipEnabled = true;
    private View voipWarnIcon;

    public static AudioChooseFragment newInstance() {
        return new AudioChooseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.gnet_fragment_audio_choose, container, false);
        View maskView = mView.findViewById(R.id.mask_view);
        View contentView = mView.findViewById(R.id.content_view);
        mAudioVoipBtn = mView.findViewById(R.id.audio_choose_voip_btn);
        mAudioPstnBtn = mView.findViewById(R.id.audio_choose_pstn_btn);
        mTitle = (TextView) mView.findViewById(R.id.audio_choose_title);
        voipWarnIcon = mView.findViewById(R.id.audio_choose_voip_disabled);
        mAudioVoipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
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
                if (actionListener != null) {
                    actionListener.onPstnClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setMaskView(maskView);
        setContentView(contentView);
        setContentAnimateMode(1);
        colorWarning = ContextCompat.getColor(getActivity(), R.color.gnet_color_warning);
        colorNormal = ContextCompat.getColor(getActivity(), R.color.gnet_fontGray);
        // Example: with setTitleText("No mic"), setTitleTextColorWarning(true) and
        // setNeedUpdateTitle(true) called before creation, that text appears in the warning
        // colour. With needUpdateTitle false the stored values are ignored and the layout's own
        // title remains.
        if (needUpdateTitle) {
            mTitle.setText(titleText);
            mTitle.setTextColor(isWarning ? colorWarning : colorNormal);
        }
        // Only GONE is applied here; a true flag leaves the inflated layout's visibility as it is.
        if (!showPstnBtn) {
            mAudioPstnBtn.setVisibility(View.GONE);
        }
        if (!showVoipBtn) {
            mAudioVoipBtn.setVisibility(View.GONE);
        }
        // Enabled state is applied in one direction or the other on every creation, so the fresh
        // view matches the flags.
        if (pstnEnabled) {
            setPstnBtnEnabled();
        } else {
            setPstnBtnDisabled();
        }
        if (voipEnabled) {
            setVoipBtnEnabled();
        } else {
            setVoipBtnDisabled();
        }
        return mView;
    }

    public void setActionListener(AudioChooseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Mask taps go to the listener; with none set they are ignored.
     */
    @Override
    public void onMaskViewClicked() {
        if (actionListener != null) {
            actionListener.onMaskViewClicked();
        }
    }

    /**
     * Before the view exists the text is stored for onCreateView; afterwards it goes straight to
     * the TextView and the stored field is left unchanged.
     */
    public void setTitleText(String titleText) {
        if (mTitle == null) {
            this.titleText = titleText;
        } else {
            mTitle.setText(titleText);
        }
    }

    /**
     * Same split as setTitleText; either way the flag picks the warning colour or the normal
     * colour.
     */
    public void setTitleTextColorWarning(boolean isWarning) {
        if (mTitle == null) {
            this.isWarning = isWarning;
        } else {
            mTitle.setTextColor(isWarning ? colorWarning : colorNormal);
        }
    }

    public void setNeedUpdateTitle(boolean needUpdateTitle) {
        this.needUpdateTitle = needUpdateTitle;
    }

    /**
     * Works on the views directly, so it needs onCreateView to have run and an attached activity
     * for colours. The container must hold the CircleIcon at child 0 and the label at child 1.
     */
    public void setPstnBtnDisabled() {
        RelativeLayout pstnBtnContainer = (RelativeLayout) mAudioPstnBtn;
        CircleIcon icon = (CircleIcon) pstnBtnContainer.getChildAt(0);
        icon.setBorderColor(ContextCompat.getColor(getActivity(), R.color.gnet_base_text_color_grey));
        icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.gnet_select_audio_phone_disable));
        TextView text = (TextView) pstnBtnContainer.getChildAt(1);
        text.setTextColor(ContextCompat.getColor(getActivity(), R.color.gnet_base_text_color_grey));
    }

    public void setPstnBtnEnabled() {
        RelativeLayout pstnBtnContainer = (RelativeLayout) mAudioPstnBtn;
        CircleIcon icon = (CircleIcon) pstnBtnContainer.getChildAt(0);
        icon.setBorderColor(ContextCompat.getColor(getActivity(), R.color.gnet_audio_type_pstn));
        icon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.gnet_select_audio_phone));
        TextView text = (TextView) pstnBtnContainer.getChildAt(1);
        text.setTextColor(ContextCompat.getColor(getActivity(), R.color.gnet_text_title));
    }

    /**
     * The voice container's label is the child at index 2; it shows the disabled text in grey
     * beside the warning icon.
     */
    public void setVoipBtnDisabled() {
        voipWarnIcon.setVisibility(View.VISIBLE);
        RelativeLayout voipBtnContainer = (RelativeLayout) mAudioVoipBtn;
        TextView text2 = (TextView) voipBtnContainer.getChildAt(2);
        text2.setText(TangSdkApp.getAppContext().getString(R.string.gnet_audio_voip_disabled));
        text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.gnet_base_text_color_grey));
    }

    /**
     * Hides the warning icon and restores the normal voice label and title text colour.
     */
    public void setVoipBtnEnabled() {
        voipWarnIcon.setVisibility(View.GONE);
        RelativeLayout voipBtnContainer = (RelativeLayout) mAudioVoipBtn;
        TextView text2 = (TextView) voipBtnContainer.getChildAt(2);
        text2.setText(TangSdkApp.getAppContext().getString(R.string.gnet_meeting_audio_net_voice));
        text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.gnet_text_title));
    }

    /**
     * Only sets the flag; the look changes at the next onCreateView, or through a direct call to
     * setPstnBtnDisabled or setPstnBtnEnabled on a live view.
     */
    public void setPstnEnabled(boolean pstnEnabled) {
        this.pstnEnabled = pstnEnabled;
    }

    public void setVoipEnabled(boolean voipEnabled) {
        this.voipEnabled = voipEnabled;
    }

    /**
     * Only sets the flag, applied as GONE at the next onCreateView; a button already on screen
     * stays visible.
     */
    public void hideVoipBtn() {
        showVoipBtn = false;
    }

    /**
     * Clearing the hide flag does not make a button visible on a view that already exists.
     */
    public void showVoipBtn() {
        showVoipBtn = true;
    }

    public void hidePstnBtn() {
        showPstnBtn = false;
    }

    public void showPstnBtn() {
        showPstnBtn = true;
    }

    /**
     * Unlike the dialog's listener, it has no no-audio or back-press callback.
     */
    public static interface AudioChooseActionListener {
        void onPstnClicked();

        void onVoipClicked();

        void onMaskViewClicked();
    }
}
