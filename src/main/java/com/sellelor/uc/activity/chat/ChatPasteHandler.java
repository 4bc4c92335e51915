/*
 * Handles text pasted into the chat's emoji-aware edit box by first treating it as a possible file
 * path. When the media-type helper classes the path as video or image and the file exists, a
 * preview view is built from it and shown in a confirmation dialog. That dialog's listener
 * receives this handler and the path. Anything else, including a media-looking path with no file
 * behind it, is inserted at the cursor as converted text. Every branch returns true, so the paste
 * is always reported to the edit text as handled.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.MimeTypeHelper;
import com.sellelor.uc.base.util.VideoUtil;
import com.sellelor.emoji.view.EmojiIconEditText;

/**
 * 聊天内容粘贴
 * 
 */
public class ChatPasteHandler implements EmojiIconEditText.OnPasteListener {
    private final String TAG = ChatPasteHandler.class.getSimpleName();
    private EmojiIconEditText editText;
    private Context context;
    /**
     * When set to false, pasting an existing image file shows no dialog and inserts nothing,
     * because onPaste still returns true.
     */
    private boolean enabled = true;
    ChatContentCallback holder;

    /**
     * The context comes from the edit text, so the preview views and dialogs are built with the
     * edit text's context.
     */
    public ChatPasteHandler(EmojiIconEditText editText, ChatContentCallback holder) {
        this.editText = editText;
        this.context = editText.getContext();
        this.holder = holder;
    }

    /**
     * whether this handler is enabled
     * 
     * @param enabled
     */
    public ChatPasteHandler setEnabled(boolean enabled) {
        // Returns this, so the call can be chained onto the constructor.
        this.enabled = enabled;
        return this;
    }

    /**
     * 粘贴过来的内容做一些格式转换和显示到EditText
     * 
     */
    @Override
    public boolean onPaste(CharSequence text) {
        // The whole clip text is checked as a path. Video is tested before image, so a path the
        // helper classes as both goes the video route.
        String filePath = text.toString();

        LogUtil.debug(TAG, "onPasteEvent->clip text = %s", filePath);

        if (MimeTypeHelper.isVideo(filePath)) {
            // A video-looking path that does not exist on disk, such as a typed file name, falls
            // back to being pasted as plain text.
            boolean fileExist = FileUtil.fileExists(filePath);

            if (fileExist) {
                confirmPasteVideo(filePath);
            } else {
                LogUtil.info(TAG, "onPasteEvent->video file not exist, will paste as text, \nfilePath: %s", filePath);
                //文件不存在的话当作文本插入编辑框
                insertPastedText(filePath);
            }
            return true;
        }

        if (MimeTypeHelper.isImage(filePath)) {
            boolean fileExist = FileUtil.fileExists(filePath);

            if (fileExist) {
                confirmPasteImage(filePath);
            } else {
                LogUtil.info(TAG, "onPasteEvent->image file not exist, will paste as text, \nfilePath: %s", filePath);
                //文件不存在的话当作文本插入编辑框
                insertPastedText(filePath);
            }
            return true;
        }

        // Text that is neither video nor image is inserted at the cursor.
        LogUtil.info(TAG, "onPasteEvent->not mime type");
        insertPastedText(filePath);

        return true;
    }

    /**
     * 把从剪切板过来的文本插入到编辑框
     * 
     * @param text
     */
    private void insertPastedText(String text) {
        // 取得光标开始和结束位置
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative start, meaning there is no cursor, is clamped to 0. End is not clamped, so
        // with start -1 and end -1 the start becomes 0, end > start is false, and nothing is
        // deleted.
        start = start < 0 ? 0 : start;
        //如果选中了文字，那么重置开始光标位置和长度
        if (end > start) {
            editText.getEditableText().delete(start, end);
        }
        //插入粘贴过来的文本
        editText.getEditableText().insert(start, CodecUtil.convertText(context, text, false));
    }

    /**
     * 将剪贴板中的图片粘贴到当前会话框中
     * 
     * @param filePath
     */
    private void confirmPasteImage(final String filePath) {
        // A disabled handler drops the image paste without any feedback.
        if (!enabled) return;

        View content = buildImagePreview(filePath);

        // What happens on confirm or cancel is decided by the dialog listener, which is given this
        // handler and the path.
        DialogUtil2.showViewAlertDialog(context.getString(R.string.chat_paste_image_dialog_title), content, context,
                new MediaDeleteDialogListener(this, filePath));
    }

    /**
     * 把剪切板中视频粘贴到会话框中
     * 
     * @param filePath
     */
    private void confirmPasteVideo(String filePath) {
        View content = buildVideoPreview(filePath);

        DialogUtil2.showViewAlertDialog(context.getString(R.string.chat_paste_video_dialog_title), content, context,
                new MediaCopyDialogListener(this, filePath));
    }

    /**
     * 构建图片预览内容
     * 
     * @param filePath
     */
    private View buildImagePreview(String filePath) {
        // Builds a centred linear layout whose margins are raw pixel values and which holds an
        // ImageView of the decoded file.
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 17);
        imageLp.setMargins(20, 20, 20, 20);
        image.setLayoutParams(imageLp);
        // The bitmap is decoded synchronously on the calling thread before the dialog is shown.
        Bitmap bitmap = BitmapUtil.loadBitmap(filePath);
        image.setImageBitmap(bitmap);
        layout.addView(image, imageLp);

        return layout;
    }

    /**
     * 构建视频预览内容
     * 
     * @param filePath
     */
    private View buildVideoPreview(String filePath) {
        // Stacks a full-size thumbnail and a centred play icon in a FrameLayout. The icon is added
        // second, so it draws on top of the thumbnail.
        FrameLayout layout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        lp.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        FrameLayout.LayoutParams imageLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        image.setLayoutParams(imageLp);
        // The video thumbnail is produced synchronously from the file on the calling thread.
        Bitmap iconThumb = VideoUtil.getVideoThumbnail(filePath);
        image.setImageBitmap(iconThumb);
        layout.addView(image);

        ImageView playIcon = new ImageView(context);
        FrameLayout.LayoutParams playIconLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        playIcon.setLayoutParams(playIconLp);
        playIcon.setImageResource(R.drawable.scan_detail_movie_icon);
        layout.addView(playIcon);

        return layout;
    }
}
