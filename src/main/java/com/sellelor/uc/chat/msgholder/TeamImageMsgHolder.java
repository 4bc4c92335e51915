/*
 * Row holder for team image messages. createView inflates the row and caches the image, progress,
 * cancel and resend views. setItemValue then shows the matching controls and fills the image from
 * either a MIME-encoded TextContent or a MediaContent, keeping the download URL in downloadUrl.
 * onStateChanged, onReset and onProgress move the row between the sending state (progress and
 * cancel visible) and the finished state (resend shown or hidden). setListeners routes the content
 * area, resend and cancel buttons to the chat callback for the bound message.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.MimeMessageParser;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.base.widget.SendingProgressView;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public class TeamImageMsgHolder extends ChatMsgHolder {

	public ImageView contentImage;
	public View progressArea;
	public SendingProgressView progressView;
	public ImageView cancelButton;
	public ImageView resendButton;
	/**
	 * Set from the media's download URL while binding; stays null until a bind assigns it.
	 */
	protected String downloadUrl;

	@Override
	public View createView(LayoutInflater inflater, Message data, boolean isGroupMsg) {
		// Inflating with a null root means the root's layout_ attributes are not resolved against
		// a parent here.
		View msgView = inflater.inflate(R.layout.uc_team_chat_image_receive_item, null);
		progressView = (SendingProgressView) msgView.findViewById(R.id.chat_msg_progress_bar);
		progressArea = msgView.findViewById(R.id.chat_msg_progress_area);
		cancelButton = (ImageView) msgView.findViewById(R.id.chat_msg_cancel_btn);
		resendButton = (ImageView) msgView.findViewById(R.id.chat_resend_btn);
		this.initCommonViews(msgView);
		this.readStatusText = (TextView) msgView.findViewById(R.id.chat_unread_tv);
		this.fromArea = msgView.findViewById(R.id.chat_from_area);
		this.fromNameText = (TextView) msgView.findViewById(R.id.chat_from_name_tv);
		this.fromTimeText = (TextView) msgView.findViewById(R.id.chat_from_time_tv);
		this.portraitIcon = (ImageView) msgView.findViewById(R.id.common_portrait_iv);
		this.portraitText = (TextView) msgView.findViewById(R.id.common_portrait_tv);
		this.contentImage = (ImageView) msgView.findViewById(R.id.chat_msg_content_iv);
		this.timeLine = (CommonDateLineText) msgView.findViewById(R.id.common_time_line_view);
		this.contentArea = msgView.findViewById(R.id.chat_msg_content_area);
		this.replyCountText = (TextView) msgView.findViewById(R.id.chat_reply_tv);
		msgView.setTag(this);
		return msgView;
	}

	@Override
	public void onStateChanged(int state) {
		// Clamps to 0..100 before driving the progress bar and the superclass: 120 becomes 100 and
		// -3 becomes 0.
		state = Math.max(state, 0);
		state = Math.min(state, 100);
		this.progressView.setProgress(state);
		super.onStateChanged(state);
	}

	@Override
	public void setItemValue(Context ctx, Message msgData, boolean isGroupMsg, Object... datas) {
		super.setItemValue(ctx, msgData, isGroupMsg, datas);
        // Resets the image to wrap its content so the new thumbnail sets its size, rather than a
        // size left on the view.
        ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentImage.setLayoutParams(layoutParams);


        boolean isSending = msgData.isSending();
		// For a group message in state 0, sending shows the progress area, bar and cancel button
		// and hides resend; not sending shows only resend.
		if (isGroupMsg && msgData.state == 0) {
			resendButton.setVisibility(isSending ? View.GONE : View.VISIBLE);
			progressArea.setVisibility(isSending ? View.VISIBLE : View.GONE);
			progressView.setVisibility(isSending ? View.VISIBLE : View.GONE);
			cancelButton.setVisibility(isSending ? View.VISIBLE : View.GONE);
		}
		else {
			// Null checks guard layouts that lack these views; the cancel button and progress bar
			// are left as they are on this path.
			if (resendButton != null)
				resendButton.setVisibility(View.GONE);
			if (progressArea != null)
				progressArea.setVisibility(View.GONE);
		}

		Object content = msgData.getContent();
		if (content != null) {
			if (content instanceof TextContent) {
				TextContent textContent = (TextContent) content;
				List<Object> parseObjList = null;
				try {
					// A parse failure logs and returns, so the image keeps whatever it showed
					// before.
					parseObjList = MimeMessageParser.parseMime(textContent.text);
				}
				catch (Exception e) {
					LogUtil.error("TeamImageMsgHolder", "setItemValue->parse mime content exception", e);
					return;
				}

				String imgContent = null;
				// If several parts are MediaContent, the last one wins for both the thumbnail and
				// the download URL.
				for (int i = 0, size = parseObjList.size(); i < size; ++i) {
					Object object = parseObjList.get(i);
					if (object instanceof MediaContent) {
						MediaContent mediaContent = (MediaContent) object;
						imgContent = mediaContent.media_thumb;
						downloadUrl = mediaContent.media_down_url;
					}
				}
				Bitmap bitmap = BitmapUtil.decodeBitmap(imgContent);
				// When no thumbnail decodes, the image view is not updated and still shows its
				// previous content.
				if (bitmap != null) {
					contentImage.setImageBitmap(bitmap);
				}
			}
			else if (content instanceof MediaContent) {
				MediaContent mediaContent = (MediaContent) content;
				// With no thumbnail, a placeholder is picked by sender: the right-side "not exist"
				// image for own messages, the album icon for others.
				if (TextHelper.isNullOrBlank(mediaContent.media_thumb)) {
					Bitmap bmThumb = msgData.isFromSelf()
							? BitmapFactory.decodeResource(ctx.getResources(), R.drawable.chatting_thumb_not_exist_right)
							: BitmapFactory.decodeResource(ctx.getResources(), R.drawable.albums_default_icon);
					contentImage.setImageBitmap(bmThumb);
					downloadUrl = mediaContent.media_down_url;
				}
				else {
					// A non-blank thumbnail is handed to BitmapUtil.displayImage as is.
					BitmapUtil.displayImage(contentImage, mediaContent.media_thumb);
				}
			}
		}
	}

	@Override
	public void setListeners(Message msgData, MessageActionCallback callback) {
		super.setListeners(msgData, callback);
		// Tap calls onMessageClick and long press calls onDelete; each listener captures msgData,
		// so this must run again on every bind.
		contentArea.setOnClickListener(new ImageClickListener(this, callback, msgData));
		contentArea.setOnLongClickListener(new ImageLongClickListener(this, callback, msgData));
		// The resend button is wired to ImageResendClickListener, which calls onForward, and the
		// cancel button to ImageCancelClickListener, which calls onResend.
		if (resendButton != null)
			resendButton.setOnClickListener(new ImageResendClickListener(this, callback, msgData));
		if (cancelButton != null)
			cancelButton.setOnClickListener(new ImageCancelClickListener(this, callback, msgData));
	}

	@Override
	public void onReset() {
		// Puts the row back into the sending state: progress UI shown from 0 and resend hidden.
		resendButton.setVisibility(View.GONE);
		progressArea.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		progressView.setProgress(0);
	}

	@Override
	public void onProgress(int progress) {
		// Progress UI is hidden for any value; then 0 hides resend and any other value, e.g. 75,
		// shows it.
		progressArea.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		if (progress == 0) {
			resendButton.setVisibility(View.GONE);
		}
		else {
			resendButton.setVisibility(View.VISIBLE);
		}
	}
}
