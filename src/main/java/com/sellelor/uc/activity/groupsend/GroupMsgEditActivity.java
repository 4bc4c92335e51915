/*
 * Lets the user compose one group-send message and send it. The message can be text, a camera
 * photo, a picked picture or a voice recording. onCreate wires the chat input widgets to one
 * shared ChatRoomSession, reads the recipients from the intent, then asks for storage permission.
 * Text goes straight to sendContentJson. Media is first uploaded by MediaUploadTask, or compressed
 * by MediaCompressTask for camera shots, and the upload state becomes a JSON string that
 * SendTaskAsync hands to SendMessageCallable together with this activity. The progressDialog field
 * is shared by all these paths and closed through dismissProgressDialog when a send ends.
 */
package com.sellelor.uc.activity.groupsend;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.ChatActionBar;
import com.sellelor.uc.activity.chat.ChatContentCallback;
import com.sellelor.uc.activity.chat.ChatMediaPanel;
import com.sellelor.uc.activity.chat.ChatRecordPanel;
import com.sellelor.uc.activity.chat.ChatRoomSession;
import com.sellelor.uc.activity.chat.MediaCompressTask;
import com.sellelor.uc.activity.chat.MessageActionCallback2;
import com.sellelor.uc.activity.chat.RecordWaveView;
import com.sellelor.uc.activity.chat.SmileyPanel;
import com.sellelor.uc.activity.contact.UserListActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.event.impl.GetUserId;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群发消息编辑页
 */
public class GroupMsgEditActivity extends BaseActivity implements View.OnClickListener, ChatContentCallback, MessageActionCallback2 {
	private final String TAG = "GroupMsgEditActivity";
	private ImageView backButton;
	private TextView contacterTextView;
	private ChatActionBar actionBar;
	private FrameLayout bottomPanel;
	private ChatMediaPanel mediaPanel;
	private SmileyPanel smileyPanel;
	private ChatRecordPanel recordPanel;
	private RecordWaveView recordWaveView;
	/**
	 * One session object shared by the record panel, media panel and action bar, so all three act
	 * on the same conversation state.
	 */
	private ChatRoomSession chatSession;
	/**
	 * Full contact objects when the caller passed them under extra_contacter; null when only ids
	 * were given.
	 */
	private ArrayList<Contacter> contacters;
	/**
	 * Recipient user ids, built from contacters or read directly from extra_contacter_ids. It
	 * stays null if neither extra is present, and then the recipient hint is neither set nor
	 * clickable.
	 */
	int[] contacterIds;
	/**
	 * Single progress dialog slot shared by camera, upload and text sends. Each new dialog
	 * overwrites it, and dismissProgressDialog closes whichever one is current.
	 */
	private Dialog progressDialog;

	/**
	 * Does nothing if no dialog was shown or it is already closed, so both the upload-failure path
	 * and the send-finish path can call it.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Must run after initViews because it writes into contacterTextView. Example: an intent
	 * carrying Contacter objects with userIDs 5, 9 and 12 yields contacterIds {5, 9, 12}, and the
	 * hint is formatted with 3.
	 */
	private void initData() {
		int[] contacterIds;
		contacters = (ArrayList<Contacter>) getIntent().getSerializableExtra("extra_contacter");
		if (contacters != null) {
			contacterIds = new int[contacters.size()];
			for (int i = 0; i < contacters.size(); i++) {
				contacterIds[i] = contacters.get(i).userID;
			}
			this.contacterIds = contacterIds;
		} else {
			// Fallback when the caller passed ids only; contacters stays null, which onClick uses
			// to decide what to forward.
			this.contacterIds = getIntent().getIntArrayExtra("extra_contacter_ids");
		}
		if (this.contacterIds != null) {
			contacterTextView.setText(getString(R.string.uc_group_msg_edit_contacter_hint, this.contacterIds.length));
			contacterTextView.setOnClickListener(this);
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.common_title_tv)).setText(getString(R.string.uc_group_msg_edit_title));

		backButton = (ImageView) findViewById(R.id.common_back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		contacterTextView = findViewById(R.id.uc_group_send_edit_contacter_tv);

		bottomPanel = (FrameLayout) findViewById(R.id.chat_bottom_panel);
		recordPanel = findViewById(R.id.chat_record_panel);
		smileyPanel = findViewById(R.id.chat_smiley_panel);
		smileyPanel.setOnCustomEmojiItemClickListener(new EmojiItemClickListener(this));
		mediaPanel = findViewById(R.id.chat_media_panel);
		actionBar = findViewById(R.id.chat_action_bar);
		recordWaveView = findViewById(R.id.chat_record_wave_view);

		mediaPanel.setSmileyPanel(smileyPanel);
		// The media panel is limited to pictures: no video capture and no video loading.
		mediaPanel.setCanVideo(false);
		mediaPanel.setOnlyPicture(true);
		mediaPanel.setLoadVideo(false);
		actionBar.setSmileyPanel(smileyPanel);
		actionBar.setBottomLayout(bottomPanel);
		actionBar.setMediaPanel(mediaPanel);
		actionBar.setChatRecordPanel(recordPanel);
		actionBar.attachKeyBoardSwitchworkAround();
		chatSession = new ChatRoomSession();
		recordPanel.setChatSession(chatSession);
		mediaPanel.setChatSession(chatSession);
		// ImageForGroupSend relaunches this activity with the chosen pictures, so the selection
		// arrives in onNewIntent.
		mediaPanel.setImageForWhat(new ImageForGroupSend(GroupMsgEditActivity.class));
		recordPanel.setChatActionBar(actionBar);
		recordPanel.setRecordWaveView(recordWaveView);
		recordPanel.setOnChatRecordListener(this);
		actionBar.setChatSession(chatSession);
		actionBar.initListener(this);

		UserInfo myInfo = SessionManager3.getInstance().getUserInfo();
		if (myInfo != null) {
			UserConfig config = myInfo.config;
			// The left action-bar button is hidden only when user info and its config both exist
			// and the config reports tags disabled.
			if (config != null && !config.isTagEnabled()) {
				actionBar.setLeftButton(View.GONE);
			}
		}
	}

	/**
	 * RxPermissions asks for both storage permissions together and emits one Boolean to
	 * StoragePermissionConsumer, which may close this screen.
	 */
	private void requestStoragePermission() {
		new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new StoragePermissionConsumer(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Request code 2 is the camera return; the media panel supplies the file name the shot was
		// written to.
		case 2:
			// respond to Activity Result from Camera.(拍照返回)
			if (resultCode == Activity.RESULT_OK) {
				String filename = mediaPanel.getCurShootFileName();
				// A missing name or file ends here silently, before any dialog is shown.
				if (TextUtils.isEmpty(filename) || !FileUtil.fileExists(filename)) {
					return;
				}
				progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), this, null);
				// Compression runs on the shared executor, and the result goes to
				// SendMessageResultListener, which is built around this activity.
				MediaCompressTask task = new MediaCompressTask(this, 3, new SendMessageResultListener(this), true);
				task.executeOnExecutor(ExecutorUtil.defaultExecutor, filename);
			}
			break;
		// Request code 255 reloads the smiley panel's custom emoji after the called screen reports
		// success.
		case 255:
			if (resultCode == Activity.RESULT_OK) {
				smileyPanel.reloadCustomEmoji(false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.common_back_btn) {
			this.onBackPressed();
		} else if (viewId == R.id.uc_group_send_edit_contacter_tv) {
			// Opens the recipient list, forwarding the full contact list when available, otherwise
			// the ids wrapped in GetUserId.
			Intent intent = new Intent(this, UserListActivity.class);
			intent.putExtra("extra_from_class", GroupMsgEditActivity.class);
			if (contacters != null) {
				intent.putExtra("extra_contacter_data", contacters);
			} else {
				intent.putExtra("extra_getuserids_callback", new GetUserId(contacterIds));
			}
			intent.putExtra("extra_title", getString(R.string.contact_title));
			startActivity(intent);
		}
		// The analytics hook runs for every click, including clicks that match neither id.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must exist before initViews looks up widgets, and initViews
		// must run before initData.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_group_send_edit);
		initViews();
		initData();
		requestStoragePermission();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.hasExtra("extra_media_content_list")) {
			List<Serializable> mediaContentList = (List<Serializable>) intent.getSerializableExtra("extra_media_content_list");
			if (mediaContentList != null && !mediaContentList.isEmpty()) {
				MediaContent media = (MediaContent) mediaContentList.get(0);
				new MediaUploadTask(media, 256).executeOnExecutor(ExecutorUtil.defaultExecutor);
			}
		}
	}

	/**
	 * Uploads one media file, then sends a JSON description of it. The upload listener reports
	 * state through publishProgress, so the JSON is built and sent on the main thread inside
	 * onProgressUpdate.
	 */
	class MediaUploadTask extends AsyncTask<Void, Integer, ReturnMessage> {
		MediaContent media;
		int contentType;

		/** Lets the upload callback report the upload's state (0 done, 1 failed) to this task. */
		void postProgress(int state) {
			publishProgress(state);
		}
		/**
		 * When true, onPreExecute shows the shared progress dialog; the two-argument constructor
		 * keeps it true.
		 */
		boolean showProgress = true;

		public MediaUploadTask(MediaContent media, int contentType) {
			this.media = media;
			this.contentType = contentType;
		}

		public MediaUploadTask(MediaContent media, int contentType, boolean show) {
			this(media, contentType);
			showProgress = show;
		}

		@Override
		protected void onPreExecute() {
			if (showProgress) {
				progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), GroupMsgEditActivity.this, null);
			}
		}

		@Override
		protected ReturnMessage doInBackground(Void... params) {
			// Uploads from the media's download URL field; FileUploadProgressListener forwards the
			// upload state to postProgress.
			return FileTransportManager.instance().fsUpload(media.getMedia_down_url(), 0L, 8, new FileUploadProgressListener(this));
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (values != null && values.length > 0) {
				// State 0 means the upload finished. The media fields are wrapped as
				// {content_type, content_desc:{media_filename … media_duration}} and sent with
				// showProgress false, because the onPreExecute dialog is still up and
				// SendTaskAsync closes it.
				if (values[0] == 0) {
					JSONObject json = new JSONObject();
					JSONObject json2 = new JSONObject();
					try {
						json.put("content_type", contentType);
						json2.put("media_filename", media.media_filename);
						json2.put("media_filesize", media.media_filesize);
						json2.put("media_type", media.media_type.getValue());
						json2.put("media_down_url", media.media_down_url);
						json2.put("media_thumb", media.media_thumb);
						json2.put("media_thumb_url", media.media_thumb_url);
						json2.put("media_duration", media.media_duration);
						json.put("content_desc", json2);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					sendContentJson(json.toString(), false);
				} else if (values[0] == 1) {
					// State 1 means the upload failed. The dialog is closed here because no send
					// step will follow to close it.
					dismissProgressDialog();
					DialogUtil2.showToast(getString(R.string.common_send_failure_msg), false);
				}
			}
		}
	}

	/**
	 * Runs a SendTask off the main thread and reports the outcome. A null task gives a null
	 * result, which is treated as failure.
	 */
	class SendTaskAsync extends AsyncTask<Void, Void, ReturnMessage> {
		SendTask task;

		SendTaskAsync(SendTask task) {
			this.task = task;
		}

		@Override
		protected ReturnMessage doInBackground(Void... voids) {
			return task != null ? task.run() : null;
		}

		@Override
		protected void onPostExecute(ReturnMessage result) {
			dismissProgressDialog();
			if (result != null && result.isSuccess()) {
				DialogUtil2.showToast(getString(R.string.common_sendok_msg), false);
				Intent intent = new Intent(GroupMsgEditActivity.this, GroupMsgListActivity.class);
				// CLEAR_TOP with SINGLE_TOP returns to an existing GroupMsgListActivity in the
				// task and delivers onNewIntent, which reloads its list.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				DialogUtil2.showToast(getString(R.string.common_send_failure_msg), false);
			}
		}
	}

	/**
	 * Work unit run on a background thread by SendTaskAsync; a null or unsuccessful ReturnMessage
	 * shows the failure toast.
	 */
	interface SendTask {
		ReturnMessage run();
	}

	/**
	 * Shared final step for text and media. showProgress is true for text, which has no dialog
	 * yet, and false after uploads, which already show one.
	 */
	void sendContentJson(String json, boolean showProgress) {
		if (showProgress) {
			progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), this, null);
		}
		SendTask task = new SendMessageCallable(GroupMsgEditActivity.this, json);
		SendTaskAsync sendTaskAsync = new SendTaskAsync(task);
		sendTaskAsync.executeOnExecutor(ExecutorUtil.defaultExecutor);
	}

	@Override
	public void onTextShared(TextContent text, List<JID> atList) {
		JSONObject json = new JSONObject();
		JSONObject json2 = new JSONObject();
		try {
			json.put("content_type", text.getType());
			json.put("content", text.getText());
			json2.put("text_style", text.getText_style());
			json.put("content_desc", json2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendContentJson(json.toString(), true);
	}

	@Override
	public void onApiTextSelected(APITextContent apiTextContent) {

	}

	@Override
	public void onMessageAction(Message msg, String messageId) {
		// Builds media content from the message id with VoiceUtils, then uploads it with content
		// type 768, showing the progress dialog.
		MediaContent media = VoiceUtils.buildMediaContent(messageId);
		new MediaUploadTask(media, 768).executeOnExecutor(ExecutorUtil.defaultExecutor);
	}

	@Override
	public void onEmojiSelected(EmojiContent emoji) {

	}

	@Override
	public void onMediaSelected(MediaContent mediaContent) {

	}

	@Override
	public void onMessageSelected(Message msg) {

	}

	@Override
	public void onMessageForward(Message msg) {

	}

	@Override
	public void onMessageDelete(Message msg) {

	}

	@Override
	public void onMediaDownload(MediaContent mediaContent) {

	}

	@Override
	public void onMediaSave(MediaContent mediaContent) {

	}
}
