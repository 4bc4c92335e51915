/*
 * Shows the translation area under a chat message. It can show a loading row with a spinning icon,
 * a success row with the translated text, or an error row with a redo link. init first styles the
 * view for the message's side and media type, then setValue resets every part and shows the parts
 * that match msg.fileTransferState. That field is read as the translation state (0 none, 1 in
 * progress, 2 done, 3 failed), and the result text is read from msg.localFilePath. A divider
 * passed in from outside can replace the inner one. The redo link's click listener is given this
 * view.
 */
package com.sellelor.uc.activity.chat;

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
import com.sellelor.emoji.view.EmojiTextView;
import com.sellelor.uc.biz.msgmgr.Message;

import org.json.JSONObject;

/**
 * 消息翻译视图
 */
public class TranslateView extends LinearLayout {
    private ImageView ivLoading;
    private ImageView ivSuccess;
    private ImageView ivError;
    private TextView tvRedo;
    private TextView tvLoading;
    private TextView tvSuccess;
    private TextView tvError;
    private EmojiTextView tvTranslate;
    private LinearLayout llLoading;
    private LinearLayout llSuccess;
    private LinearLayout llError;
    private View line;

    /**
     * The message last passed to setValue; it is package-visible, so classes in this package can
     * read it.
     */
    Message msg;

    /**
     * 翻译动画
     */
    private Animation am;

    public TranslateView(Context context) {
        this(context, null);
    }

    public TranslateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this LinearLayout before initView looks up the child views, so
        // those lookups find them.
        inflate(context, R.layout.chat_translate_area, this);
        initView();
    }

    /**
     * 初始化翻译动画
     */
    private Animation initAnim() {
        LinearInterpolator lin = new LinearInterpolator();
        // One full turn around the icon's centre every 1500 ms, repeating without end at constant
        // speed.
        Animation am = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        am.setDuration(1500);
        am.setRepeatCount(Animation.INFINITE);
        am.setInterpolator(lin);
        return am;
    }

    private void initView() {
        tvTranslate = this.findViewById(R.id.tv_translate);
        llLoading = this.findViewById(R.id.ll_loading);
        llSuccess = this.findViewById(R.id.ll_success);
        llError = this.findViewById(R.id.ll_error);
        ivLoading = this.findViewById(R.id.iv_loading);
        ivSuccess = this.findViewById(R.id.iv_success);
        ivError = this.findViewById(R.id.iv_error);
        tvRedo = this.findViewById(R.id.tv_redo);
        tvLoading = this.findViewById(R.id.tv_loading);
        tvSuccess = this.findViewById(R.id.tv_success);
        tvError = this.findViewById(R.id.tv_error);
        line = this.findViewById(R.id.line);
        am = initAnim();
        tvRedo.setOnClickListener(new TranslateViewClickListener(this));
    }

    /**
     * 重置状态
     */
    private void reset() {
        // Hides all three rows and the text and shows the divider, so each state starts from the
        // same baseline whatever was shown before.
        am.cancel();
        tvTranslate.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * 根据翻译状态更新view
     */
    private void setValue(Message msg) {
        // A null message leaves the view unchanged.
        if (msg == null) return;
        reset();
        this.msg = msg;
        if (msg.isAudioMedia()) {
            // Audio messages cap the translated text at 216 dp. Other messages keep whatever
            // maximum width was set before.
            tvTranslate.setMaxWidth((int) DeviceInfoUtil.dipToPixels(216));
        }
        // A state outside 0 to 3 leaves only the divider visible after reset.
        switch (msg.fileTransferState) {
            case 0://未翻译
                line.setVisibility(View.GONE);
                // State 0 hides the whole view, undoing the VISIBLE that updateUI set just before.
                setVisibility(View.GONE);
                break;
            case 2://翻译成功
                tvTranslate.setVisibility(View.VISIBLE);
                llSuccess.setVisibility(View.VISIBLE);
                // 解析msg.localFilePath
                if (msg.isTextContent()) {
                    try {
                        // For text messages, localFilePath holds JSON whose "data" string is the
                        // translation. If parsing fails, the exception is only printed, and the
                        // text view stays visible with its previous text.
                        JSONObject object = new JSONObject(msg.localFilePath);
                        String tempStr = object.getString("data");
                        if (msg.content instanceof TextContent) {
                            TextContent temp = (TextContent) msg.content;
                            // Auto-replies get the auto-reply title in front of the text, coloured
                            // light yellow for the user's own messages and soft blue otherwise.
                            // For example, a 4-character prefix colours characters 0 to 3.
                            if (temp.getAuto_resp() == 1) {
                                String prefix = getContext().getResources().getString(R.string.uc_seetings_auto_reply_title);
                                SpannableStringBuilder search = new SpannableStringBuilder(prefix + tempStr);
                                search.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(msg.isFromSelf() ? R.color.light_yellow : R.color.soft_blue)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvTranslate.setText(search);
                            } else {
                                tvTranslate.setText(tempStr);
                            }
                        } else {
                            tvTranslate.setText(tempStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Messages that are not text use localFilePath directly as the translated
                    // text.
                    tvTranslate.setText(msg.localFilePath);
                }
                break;
            case 1://正在翻译
                llLoading.setVisibility(View.VISIBLE);
                // The animation is attached and started at once, and the next reset cancels it.
                ivLoading.setAnimation(am);
                am.startNow();
                // Audio that is still being converted shows any partial text already stored in
                // localFilePath.
                if (msg.isAudioMedia() && !TextUtils.isEmpty(msg.localFilePath)) {
                    tvTranslate.setText(msg.localFilePath);
                    tvTranslate.setVisibility(VISIBLE);
                }
                break;
            case 3://翻译失败
                llError.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Right-side messages only swap the loading icon. Left-side messages swap the success and
     * error icons and recolour every text and the divider.
     */
    private void updateUI(boolean isRightMsg, Message msg) {
        if (msg == null) return;
        setVisibility(View.VISIBLE);
        if (isRightMsg) {
            ivLoading.setImageResource(R.drawable.uc_common_loading_grey);
        } else {
            ivError.setImageResource(R.drawable.uc_chat_error_ic_blue);
            ivSuccess.setImageResource(R.drawable.uc_chat_success_ic_blue);
            tvLoading.setTextColor(getResources().getColor(R.color.chat_from_time_color));
            tvSuccess.setTextColor(getResources().getColor(R.color.chat_from_time_color));
            tvError.setTextColor(getResources().getColor(R.color.chat_from_time_color));
            tvRedo.setTextColor(getResources().getColor(R.color.base_yellow));
            tvTranslate.setTextColor(getResources().getColor(R.color.chat_to_textcolor));
            tvTranslate.setLinkTextColor(getResources().getColor(R.color.chat_to_textcolor));
            line.setBackgroundColor(getResources().getColor(R.color.light_blue_line));
        }
        // Audio messages switch all four labels to the voice-to-text strings.
        if (msg.isAudioMedia()) {
            tvLoading.setText(R.string.uc_chat_voice2txt_loading);
            tvSuccess.setText(R.string.uc_chat_voice2txt_success);
            tvError.setText(R.string.uc_chat_voice2txt_fail);
            tvRedo.setText(R.string.uc_chat_voice2txt_redo);
        }
    }

    /**
     * 此视图服务于哪条消息
     *
     * @param msg 需要翻译的消息
     */
    public void init(boolean isRightMsg, Message msg, View line) {
        if (msg == null) return;
        // An outside divider replaces the inner one, which stays hidden from then on; reset and
        // state 0 then toggle the outside divider.
        if (line != null) {
            this.line.setVisibility(View.GONE);
            this.line = line;
        }
        // updateUI runs before setValue, so state 0 can still hide the view after updateUI made it
        // visible.
        updateUI(isRightMsg, msg);
        setValue(msg);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spinner once the view leaves the window.
        if (am != null) am.cancel();
    }
}
