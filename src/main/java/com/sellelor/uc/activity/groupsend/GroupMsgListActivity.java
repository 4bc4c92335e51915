/*
 * Shows the list of group-sent messages. From it the user can start a new group send, play voice
 * items, open images, and delete one message or all of them. LoadMessagesTask fetches from
 * MessageService2 on create and again on every onNewIntent, so the return from
 * GroupMsgEditActivity with CLEAR_TOP|SINGLE_TOP refreshes the list. fromTime and toTime choose
 * the query: a positive toTime appends results, otherwise the list is replaced. Menu and confirm
 * dialogs call back into onDialogClick, and DeleteMessageTask keeps the adapter, empty view and
 * more button in step.
 */
package com.sellelor.uc.activity.groupsend;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.activity.chat.VoicePlayer;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromGroupSendMsg;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.api.message.MessageService2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupMsgListActivity extends BaseActivity implements View.OnClickListener, DialogClickCallback {
	private ImageView backButton;
	private ImageView moreButton;
	private TextView titleView;
	private View emptyView;
	private View loadingView;
	private Button sendButton;
	PullToRefreshListView listView;
	GroupMsgListAdapter messageAdapter;
	/**
	 * Holds only the most recently started voice player; onDestroy releases it if it is still
	 * playing.
	 */
	VoicePlayer player;
	int selectedPosition;
	/**
	 * Time bounds passed to queryGroupMsgList; toTime above zero switches LoadMessagesTask from
	 * replacing the list to appending to it.
	 */
	long fromTime;
	long toTime;

	private void initData() {
		new LoadMessagesTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.common_back_btn) {// 返回
			this.onBackPressed();
		} else if (viewId == R.id.uc_group_send_btn) {
			Intent intent = new Intent(this, SelectContacterActivity.class);
			intent.putExtra("extra_select_from", new SelectFromGroupSendMsg());
			// Integer.MAX_VALUE is passed as the member count limit for the selection screen.
			intent.putExtra("extra_member_count_limit", Integer.MAX_VALUE);
			startActivity(intent);
		} else if (viewId == R.id.common_more_btn) {// 更多选项
			// Menu entries are string resource ids; onDialogClick compares the chosen id against
			// them.
			List<Integer> menuIds = new ArrayList<Integer>(2);
			menuIds.add(R.string.uc_group_msg_clear_all);
			menuIds.add(R.string.msg_cancel_menu_title);
			DialogUtil2.showMenuDialog(null, menuIds, this, this, false);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.uc_group_send_list);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a player that is still playing is released.
		if (player != null && player.isPlaying()) {
			player.release((MediaPlayer) null);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Every new intent, such as the return after a successful send, starts a fresh load with
		// the current time bounds.
		new LoadMessagesTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.common_title_tv);
		titleView.setText(getString(R.string.uc_group_msg_send_title));

		backButton = (ImageView) findViewById(R.id.common_back_btn);
		backButton.setVisibility(View.VISIBLE);

		loadingView = findViewById(R.id.common_loading_area);

		moreButton = (ImageView) findViewById(R.id.common_more_btn);
		moreButton.setOnClickListener(this);

		emptyView = findViewById(R.id.empty);

		sendButton = (Button) findViewById(R.id.uc_group_send_btn);

		listView = (PullToRefreshListView) findViewById(R.id.listview);
		messageAdapter = new GroupMsgListAdapter(this);
		listView.setAdapter(messageAdapter);
		listView.setOnRefreshListener(new GroupMsgListRefreshListener(this));

		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		listView.getRefreshableView().setOnItemClickListener(new GroupMsgItemClickListener(this));
		listView.getRefreshableView().setOnItemLongClickListener(new GroupMsgItemLongClickListener(this));
	}

	@Override
	public void onDialogClick(Dialog dialog, int menuId) {
		if (menuId == R.string.uc_group_msg_clear_all) {
			String title = getString(R.string.uc_group_msg_clear_all_confirm);
			String noButton = getString(R.string.common_confirm_btn_title);
			DialogUtil2.showCustomAlertMessageWithColor(null, title, noButton, null, R.color.base_bg_red, R.color.dialog_cancel_btn_color, this, new DeleteConfirmListener(this),
					new CancelDialogListener(this), true);
		} else if (menuId == R.string.msg_del_menu_title) {
			String title = getString(R.string.uc_group_msg_clear_specified_confirm);
			String noButton = getString(R.string.common_confirm_btn_title);
			DialogUtil2.showCustomAlertMessageWithColor(null, title, noButton, null, R.color.base_bg_red, R.color.dialog_cancel_btn_color, this, new ResendConfirmListener(this),
					new DialogDismissListener(this), true);
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Besides the tapped message in the intent, the adapter's whole message list is shared through
	 * SessionManager3 under extra_view_medialist.
	 */
	void openImageViewer(Message msg, int mtype) {
		Intent intent = new Intent(this, ViewImageActivity.class);
		intent.putExtra("extra_message", (Serializable) msg);
		intent.putExtra("extra_clip_Msg_Flag", false);
		SessionManager3.getInstance().putValue("extra_view_medialist", messageAdapter.getMessages());
		startActivity(intent);
	}

	void showRecordMessage(View view, Message message) {
		// Each call replaces player, so any earlier player is no longer referenced here.
		player = new VoicePlayer(this, null, message, view.findViewById(R.id.chat_record_msg_view));
		player.playCurrent();
	}

	class LoadMessagesTask extends AsyncTask<Void, Void, ReturnMessage> {
		@Override
		protected ReturnMessage doInBackground(Void... params) {
			return MessageService2.getInstance().queryGroupMsgList(12, fromTime, toTime);
		}

		@Override
		protected void onPreExecute() {
			// The loading area replaces the title while the request runs.
			loadingView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(ReturnMessage result) {
			// Views are first reset to the populated state; only an empty replace-mode result
			// switches to the empty view afterwards.
			loadingView.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
			// result is read without a null check, so queryGroupMsgList is relied on to return a
			// ReturnMessage.
			if (result.isSuccess()) {
				// Append mode: an empty result only shows a no-more-messages toast and keeps what
				// is already listed.
				if (toTime > 0) {
					Collection<Message> messageList = (Collection<Message>) result.body;
					if (messageList == null || messageList.isEmpty()) {
						DialogUtil2.showToast(getString(R.string.chat_no_more_msg), false);
					} else {
						messageAdapter.getMessages().addAll(messageList);
					}
				} else {
					// Replace mode: an empty result shows the empty view and hides the more
					// button, since there is nothing to clear.
					List<Message> messageList = (List<Message>) result.body;
					if (messageList == null || messageList.isEmpty()) {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						moreButton.setVisibility(View.GONE);
					} else {
						messageAdapter.setMessages(messageList);
					}
				}
				messageAdapter.notifyDataSetChanged();
			} else {
				DialogUtil2.showToast(getString(R.string.common_query_fail), false);
			}
		}
	}

	/**
	 * Deletes one message by its seq. Built with a negative position, messageIds stays null, and
	 * on success onPostExecute clears the whole list.
	 */
	class DeleteMessageTask extends AsyncTask<Void, Void, ReturnMessage> {
		private long[] messageIds;
		private Dialog progressDialog;
		private int position;

		public DeleteMessageTask(int position) {
			this.position = position;
			if (position >= 0) {
				IMMessage msg = messageAdapter.getItem(position);
				// seq is captured at construction so onPostExecute can check that the row still
				// holds the same message.
				messageIds = new long[] { msg.seq };
			}
		}

		@Override
		protected ReturnMessage doInBackground(Void... params) {
			return MessageService2.getInstance().clearGroupMsgs(messageIds);
		}

		@Override
		protected void onPreExecute() {
			progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_deleting_msg), GroupMsgListActivity.this, null);
		}

		@Override
		protected void onPostExecute(ReturnMessage result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (result.isSuccess()) {
				if (messageIds == null) {
					messageAdapter.getMessages().clear();
					messageAdapter.notifyDataSetChanged();
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					moreButton.setVisibility(View.GONE);
				} else {
					// Guards against the list changing while the request ran. Example: deleting
					// position 3 with seq 42 removes row 3 only if that row still exists and still
					// has seq 42.
					if (position < messageAdapter.getCount() && messageIds[0] == messageAdapter.getItem(position).seq) {
						messageAdapter.getMessages().remove(position);
						messageAdapter.notifyDataSetChanged();
						// Removing the last row switches to the empty view, just as clear-all
						// does.
						if (messageAdapter.getCount() <= 0) {
							listView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
							moreButton.setVisibility(View.GONE);
						}
					}
				}
			} else {
				DialogUtil2.showToast(getString(R.string.meeting_record_delete_failure), false);
			}
		}
	}
}
