/*
 * Shows the translation or voice-to-text result under a chat message as a loading, success or
 * error panel. Callers bind a message through init, which applies colours and audio labels in
 * updateUI and then picks a panel from fileTransferState in setValue. The stored message is read
 * by RedoClickListener when the redo text is tapped. One rotating animation serves the loading
 * icon and is cancelled on each reset and on detach.
 */
package com.sellelor.uc.activity.team;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.widget.EmojiTextView;
import com.sellelor.uc.biz.msgmgr.Message;

import org.json.JSONObject;

public class TeamTranslateView extends LinearLayout
{
    /**
     * Last message bound by setValue; package-visible so RedoClickListener can read it, and null
     * until a message is bound.
     */
    Message                   msg;

    private EmojiTextView     tvTranslate;

    /**
     * Max width read from the layout at inflation, restored for non-audio messages after an audio
     * message narrowed the text.
     */
    private int               defaultMaxWidth;

    private ImageView         ivLoading;

    private ImageView         ivSuccess;

    private ImageView         ivError;

    private TextView          tvLoading;

    private TextView          tvSuccess;

    private TextView          tvError;

    private LinearLayout      llLoading;

    private LinearLayout      llSuccess;

    private LinearLayout      llError;

    private TextView          tvRedo;

    /**
     * Divider above the result; init may swap in a divider supplied by the caller, after which
     * this view shows and hides that outside view instead.
     */
    private View              line;

    /**
     * Animation loading
     */
    private Animation         loadingAnimation;

    public TeamTranslateView(Context context)
    {
        this(context, null);
    }

    public TeamTranslateView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public TeamTranslateView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, whose lookups would otherwise find no child views.
        inflate(context, R.layout.chat_translate_area, this);
        initView();
    }

    private Animation initAnim()
    {
        LinearInterpolator lir = new LinearInterpolator();
        // Full turn about the icon's centre (pivots at half width and height), 1.5 s per turn,
        // repeated endlessly at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(lir);

        return rotateAnimation;
    }

    private void initView()
    {
        tvTranslate = (EmojiTextView)findViewById(R.id.tv_translate);
        defaultMaxWidth = tvTranslate.getMaxWidth();
        llLoading = (LinearLayout)findViewById(R.id.ll_loading);
        llSuccess = (LinearLayout)findViewById(R.id.ll_success);
        llError = (LinearLayout)findViewById(R.id.ll_error);
        ivLoading = (ImageView)findViewById(R.id.iv_loading);
        ivSuccess = (ImageView)findViewById(R.id.iv_success);
        ivError = (ImageView)findViewById(R.id.iv_error);
        tvRedo = (TextView)findViewById(R.id.tv_redo);
        tvLoading = (TextView)findViewById(R.id.tv_loading);
        tvSuccess = (TextView)findViewById(R.id.tv_success);
        tvError = (TextView)findViewById(R.id.tv_error);
        line = findViewById(R.id.line);
        loadingAnimation = initAnim();
        tvRedo.setOnClickListener(new RedoClickListener(this));
    }

    /**
     * Hides every result part and stops the spinner so setValue starts from a blank state; without
     * it, panels from a previously bound message would stay visible when the view is reused.
     */
    private void reset()
    {
        loadingAnimation.cancel();
        tvTranslate.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the panel from fileTransferState: 0 hides the whole view, 1 shows loading, 2 shows the
     * result text and 3 shows the error panel. Any other value leaves only the divider visible
     * after reset.
     */
    private void setValue(Message msg)
    {
        if (msg == null)
        {
            return;
        }
        reset();
        this.msg = msg;
        
        if (msg.isAudioMedia())
        {
            tvTranslate.setMaxWidth((int)DeviceInfoUtil.dipToPixels(216.0f));//设置语音转文字最大长度
        }
        else
        {
            tvTranslate.setMaxWidth(defaultMaxWidth);
        }
        
        if (msg.fileTransferState == 0)
        {
            line.setVisibility(View.GONE);
            this.setVisibility(View.GONE);
        }
        else if (msg.fileTransferState == 2)
        {
            tvTranslate.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.VISIBLE);
            
            if (msg.isTextContent())
            {
                try
                {
                    // For text messages localFilePath holds JSON whose data field is the result,
                    // e.g. {"data":"Hello"} shows Hello; a parse failure or missing field leaves
                    // the text empty.
                    JSONObject json = new JSONObject(msg.localFilePath);
                    String result = json.getString("data");
                    if (msg.content instanceof TextContent)
                    {
                        int auto_resp = ((TextContent)msg.content).getAuto_resp();
                        // auto_resp 1 marks an auto reply: the auto-reply title is prefixed and
                        // coloured over exactly its own length, light_yellow for own messages and
                        // soft_blue otherwise.
                        if (auto_resp == 1)
                        {
                            String autoHint = getContext().getResources().getString(
                                R.string.uc_seetings_auto_reply_title);
                            SpannableStringBuilder style = new SpannableStringBuilder(autoHint
                                + result);
                            int color = getContext().getResources().getColor(
                                msg.isFromSelf() ? R.color.light_yellow : R.color.soft_blue);
                            style.setSpan(new ForegroundColorSpan(color), 0,
                                autoHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTranslate.setText(style);
                        }
                        else
                        {
                            tvTranslate.setText(result);
                        }
                    }
                    else
                    {
                        tvTranslate.setText(result);
                    }
                }
                catch (Exception e)
                {
                    tvTranslate.setText("");
                    e.printStackTrace();
                }
            }
            else
            {
                // Non-text messages show localFilePath as it is, without JSON parsing.
                tvTranslate.setText(msg.localFilePath);
            }
        }
        else if (msg.fileTransferState == 1)
        {
            llLoading.setVisibility(View.VISIBLE);
            // The shared animation is attached and started here; the next reset cancels it.
            ivLoading.setAnimation(loadingAnimation);
            loadingAnimation.startNow();
            
            // Audio messages that already carry text show it beside the loading panel.
            if (msg.isAudioMedia() && !TextUtils.isEmpty(msg.localFilePath))
            {
                tvTranslate.setText(msg.localFilePath);
                tvTranslate.setVisibility(View.VISIBLE);
            }
        }
        else if (msg.fileTransferState == 3)
        {
            llError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the view visible again, undoing a GONE from an earlier state-0 bind, and resets all
     * colours; audio messages also get voice-to-text labels.
     */
    private void updateUI(Message msg)
    {
        if (msg == null)
        {
            return;
        }
        this.setVisibility(View.VISIBLE);
        ivLoading.setImageResource(R.drawable.uc_common_loading_grey);
        line.setBackgroundColor(getResources().getColor(R.color.black_15));
        tvLoading.setTextColor(getResources().getColor(R.color.black_40));
        tvSuccess.setTextColor(getResources().getColor(R.color.black_40));
        tvError.setTextColor(getResources().getColor(R.color.black_40));
        tvRedo.setTextColor(getResources().getColor(R.color.clear_blue));
        tvTranslate.setTextColor(getResources().getColor(R.color.black_88));
        tvTranslate.setLinkTextColor(getResources().getColor(R.color.black_88));
        
        if (msg.isAudioMedia())
        {
            tvLoading.setText(R.string.uc_chat_voice2txt_loading);
            tvSuccess.setText(R.string.uc_chat_voice2txt_success);
            tvError.setText(R.string.uc_chat_voice2txt_fail);
            tvRedo.setText(R.string.uc_chat_voice2txt_redo);
        }
    }

    /**
     * The order matters: updateUI makes the view visible and setValue may then hide it for state
     * 0. A non-null line replaces the internal divider, which stays hidden from then on.
     */
    public void init(Message msg, View line)
    {
        if (msg == null)
        {
            return;
        }
        if (line != null)
        {
            this.line.setVisibility(View.GONE);
            this.line = line;
        }
        updateUI(msg);
        setValue(msg);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the endless rotation once the view leaves the window.
        if (loadingAnimation != null)
        {
            loadingAnimation.cancel();
        }
    }
}
