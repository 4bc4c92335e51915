/*
 * Builds a vertical stack of child views from a list of message content objects. Text items become
 * TextViews with auto-linking, and image media items become ImageViews sized from their decoded
 * thumbnail. Any other object, and any media that is not an image, is skipped. Each child is
 * tagged with its position in the input list, so a listener can map a view back to its item. The
 * click and long-click listeners are attached only to image views, and only while initData runs,
 * so they must be set before it is called.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;

import java.util.List;

/**
 * Chat custom view that lays out text and image contents vertically
 */
public class ChatCustomView extends LinearLayout {
    private static final String TAG = ChatCustomView.class.getSimpleName();
    /**
     * Pixel size read from CustomViewMargin in init; it is used only as the bottom margin under
     * each image, which separates stacked images.
     */
    private int commonMargin;
    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;
    /**
     * Chooses between the outgoing and incoming text colors in createTextView; the AttributeSet
     * constructors never set it, so it stays false there.
     */
    private boolean fromMe;

    public ChatCustomView(Context context) {
        super(context);
        setId(R.id.common_custom_view);
        fromMe = false;
        init();
        LogUtil.i(TAG, "Constructor1");
    }

    @SuppressWarnings("unused")
    public ChatCustomView(Context context, boolean fromMe) {
        super(context);
        setId(R.id.common_custom_view);
        this.fromMe = fromMe;
        init();
        LogUtil.i(TAG, "Constructor1");
    }

    @SuppressWarnings("unused")
    public ChatCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setId(R.id.common_custom_view);
        init();
        LogUtil.i(TAG, "Constructor3");
    }

    @SuppressWarnings("unused")
    public ChatCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.common_custom_view);
        init();
        LogUtil.i(TAG, "Constructor2");
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    /**
     * Read only inside createImageView, so replacing it after initData has no effect on image
     * views already built.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Every constructor calls this, so each instance stacks its children vertically and wraps its
     * content in both directions.
     */
    private void init() {
        LogUtil.i(TAG, "init");
        commonMargin = getContext().getResources().getDimensionPixelSize(R.dimen.CustomViewMargin);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layout);
    }

    /**
     * Each call appends children after any that already exist and never removes them, so calling
     * it twice shows the contents twice.
     */
    public void initData(List<Object> contentList) {
        if (contentList == null) {
            LogUtil.e(TAG, "initData->param of contentList is null", contentList);
            return;
        }

        int size = contentList.size();
        LogUtil.i(TAG, "initData->contentList.size = %d", size);
        for (int i = 0; i < size; i++) {
            Object object = contentList.get(i);
            if (object instanceof TextContent) {
                LogUtil.i(TAG, "parseMimeContent->mime textcontent = %s", object);
                TextView textView = createTextView((TextContent) object);
                // The tag is the index in contentList, not the child position: for a list [text,
                // video, image], the children are tagged 0 and 2.
                textView.setTag(R.id.common_custom_view_index, i);
                addView(textView);
            }
            else if (object instanceof MediaContent) {
                MediaContent mediaContent = (MediaContent) object;
                // Media types are compared by their integer value, so only image media reaches
                // createImageView and other media adds nothing.
                if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                    LogUtil.i(TAG, "parseMimeContent->i = %d, downUrl = %s", i, mediaContent.media_down_url);
                    ImageView imageView = createImageView(mediaContent);
                    imageView.setTag(R.id.common_custom_view_index, i);
                    addView(imageView);
                }
            }
        }
    }

    private TextView createTextView(TextContent textContent) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(layout);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding((int) DeviceInfoUtil.dipToPixels(3), 0, (int) DeviceInfoUtil.dipToPixels(3), 0);
        textView.setMaxWidth((int) DeviceInfoUtil.dipToPixels(200));
        textView.setMinHeight((int) DeviceInfoUtil.dipToPixels(40));
        int colorId = fromMe ? R.color.chat_to_textcolor : R.color.chat_from_textcolor;
        textView.setTextColor(getContext().getResources().getColor(colorId));

        String text = textContent.text;
        // The text is applied through MsgItemUtil rather than by setting it directly on the view.
        MsgItemUtil.setMsgText(getContext(), textView, text);

        textView.setAutoLinkMask(Linkify.ALL);
        return textView;
    }

    private ImageView createImageView(MediaContent mediaContent) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        int minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.MinMediaWidth);
        int minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.MinMediaHeight);
        imageView.setMinimumWidth(minWidth);
        imageView.setMinimumHeight(minHeight);

        int mediaWidth;
        int mediaHeight;
        // When the thumbnail decodes, its pixel width and height are passed through dipToPixels as
        // though they were dp values to size the view.
        Bitmap bitmap = BitmapUtil.decodeBitmap(mediaContent.media_thumb);
        if (bitmap != null) {
            mediaWidth = (int) DeviceInfoUtil.dipToPixels(bitmap.getWidth());
            mediaHeight = (int) DeviceInfoUtil.dipToPixels(bitmap.getHeight());
            LogUtil.i(TAG, "createImageView->bitmapWidth = %d, bitmapHeight = %d", mediaWidth, mediaHeight);
        }
        else {
            // If decoding returns null, a fixed resource size and the default album icon are used
            // instead.
            mediaWidth = getContext().getResources().getDimensionPixelSize(R.dimen.CommonMediaWidth);
            mediaHeight = getContext().getResources().getDimensionPixelSize(R.dimen.CommonMediaHeight);
        }

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(mediaWidth, mediaHeight);
        layout.setMargins(0, 0, 0, commonMargin);
        layout.gravity = Gravity.LEFT | Gravity.TOP;
        imageView.setLayoutParams(layout);
        imageView.setMaxWidth((int) DeviceInfoUtil.dipToPixels(120));
        imageView.setPadding((int) DeviceInfoUtil.dipToPixels(5), 0, (int) DeviceInfoUtil.dipToPixels(3), 0);

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        else {
            imageView.setImageResource(R.drawable.albums_default_icon);
        }
        // A listener still null at this point is never attached, and text views never receive
        // either listener.
        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
        if (longClickListener != null) {
            imageView.setOnLongClickListener(longClickListener);
        }
        return imageView;
    }

}
