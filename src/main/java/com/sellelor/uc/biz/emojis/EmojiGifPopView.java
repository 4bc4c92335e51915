package com.sellelor.uc.biz.emojis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.sellelor.uc.R;
import com.sellelor.uc.base.data.Expression;

/**
 * The popup that previews an emoji's animation: above a long-pressed cell of an emoji grid, or over the chat input
 * when the typed text names a dynamic emoji; there a tap on the preview sends that emoji.
 */
public class EmojiGifPopView extends PopupWindow {

    /** Told when the user taps the suggested emoji. */
    public interface OnEmojiSelectedListener {
        void onEmojiSelected();
    }

    private final Context context;

    private final View contentView;

    private final ImageView gifImageView;

    private OnEmojiSelectedListener onSendListener;

    public EmojiGifPopView(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.uc_emoji_gif_pop, null);
        gifImageView = (ImageView) contentView.findViewById(R.id.emoji_gif_pop_image);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendListener != null) {
                    onSendListener.onEmojiSelected();
                }
                dismiss();
            }
        });
    }

    public ImageView getGifImageView() {
        return gifImageView;
    }

    /** Shows the given animation (a file path or URL). */
    public void setGif(String gif) {
        if (!TextUtils.isEmpty(gif)) {
            Glide.with(context).load(gif).placeholder(R.drawable.albums_default_icon).into(gifImageView);
        }
    }

    /** Shows a custom expression: its full image, else its thumbnail. */
    public void setExpression(Expression expression) {
        setGif(TextUtils.isEmpty(expression.url) ? expression.thumbnail : expression.url);
    }

    public void setOnSendListener(OnEmojiSelectedListener listener) {
        this.onSendListener = listener;
    }

    /** Hides the preview if it is showing (the emoji pager scrolled away from its grid). */
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Shows the preview centred above the given cell. */
    public void showAt(View anchor) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = location[1] - contentView.getMeasuredHeight();
        showAtLocation(anchor, 0, x, y);
    }
}
