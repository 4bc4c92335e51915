/*
 * Runs one chat conversation screen. It builds a ChatRoomSession from the launching intent and
 * wires a ChatRoomAdapter, a ChatTransceiver and a ChatController around the message list.
 * Messages load through ChatRoomDataTask runs, whose progress updates fill the adapter on the UI
 * thread. Broadcasts for new messages, acks, revocations, and group and conference changes arrive
 * through one ChatRoomCardHolder receiver, which routes them to the adapter, the transceiver or a
 * new data task. Scroll callbacks set atTop and atBottom, which decide when older or newer pages
 * load, while loadingHistory and scrollPending block extra loads. A proximity sensor switches
 * voice playback between speaker and earpiece and holds a screen-off wake lock.
 */
package com.sellelor.uc.activity.chat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.DiscussionClose;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupPropertiesContent;
import com.sellelor.imlib.thrift.GroupWatermarkNotifyContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.KeyDownListener;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.activity.chat.task.ConferenceContactTask;
import com.sellelor.uc.activity.chat.task.MessageQueryTask;
import com.sellelor.uc.activity.chat.task.MessageTranslateTask;
import com.sellelor.uc.activity.chat.task.UnreadCountTask;
import com.sellelor.uc.activity.chat.task.VoiceToTextTask;
import com.sellelor.uc.activity.contact.ContacterAvatarLoadTask;
import com.sellelor.uc.activity.conf.ConferenceMsgActivity;
import com.sellelor.uc.activity.msgmgr.CloudChatOptionsActivity;
import com.sellelor.uc.activity.msgmgr.DisGrpChatOptionsActivity;
import com.sellelor.uc.activity.msgmgr.MultiChatOptionsActivity;
import com.sellelor.uc.activity.msgmgr.SingleChatOptionsActivity;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.NetworkUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.base.util.VideoUtil;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.base.util.WatermarkUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.base.widget.MoreMenu;
import com.sellelor.uc.base.widget.VoiceModeBar;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.AtMessage;
import com.sellelor.uc.biz.msgmgr.AtMessageManager;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageStringUtil;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.contact.request.ContacterRequester;
import com.sellelor.uc.message.request.MessageRequester;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Besides being the activity, it is its own click, scroll, sensor, presence, message-send and
 * revocation-result listener. All of these callbacks therefore read and write the same fields
 * below.
 */
public class ChatRoomActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
    VoiceModeController, SensorEventListener, PresenceManager.PresenceListener,
    ChatTransceiver.MessageSendListener, ChatController.ChatControllerListener,
    ResultPairCallback<ReturnMessage> {
  private static final String TAG = "ChatRoomActivity";
  private View rootView;

  /**
   * Package-private rather than private, like several fields here, so other classes in this
   * package can reach it through a reference to this activity.
   */
  ListView listView;
  private View loadingBar;
  private View bottomLoadingBar;
  private CommonDateLineText dateLineView;
  FrameLayout bottomPanel;
  SmileyPanel smileyPanel;
  ChatMediaPanel mediaPanel;
  ChatActionBar actionBar;
  View bottomBar;
  private View reachCountLayout;
  private RecordWaveView recordWaveView;
  ChatRecordPanel recordPanel;
  private View topBar;

  private View multiChooseView;
  View multiForwardView;
  private View multiCancelView;

  private ChatNewMsgCountTip newMsgCountTip;
  ChatRightTips rightTips;
  private View noDisturbIcon;
  TextView statusView;
  private VoiceModeBar voiceModeBar;
  private View earphoneIcon;

  private View newMsgRemindView;

  private MoreMenu moreMenu;

  TextView titleView;
  /**
   * countView is hidden on every branch of updateUnreadCount. Clicking it opens the same options
   * screen as the title.
   */
  private TextView countView, msgNumView, confDetailView;
  ImageView settingButton;
  private ImageView backButton, docButton, callButton, moreButton;
  ChatRoomAdapter adapter;
  /**
   * The ChatTransceiver for this session: it receives new, ack and file-state messages from the
   * broadcast receiver and replays the launching intent after the initial load.
   */
  ChatTransceiver chatController2;
  /**
   * Built in initListener on top of chatController2 and the adapter. It is also the adapter's
   * listener, owns the voice player, and reports revocation results to onResult.
   */
  ChatController chatController;

  /**
   * Unread count passed in the intent. It decides when the count tip shows and how many earlier
   * messages a tap on the tip loads.
   */
  private int newMsgCount;
  /**
   * Filled only from a REFRESH_MENU task result. bbsCount is passed to the more menu each time it
   * is shown.
   */
  private int totalCount, bbsCount, taskCount, formCount;

  /**
   * Created in initFromIntent during onCreate. Nearly every method after that reads it without a
   * null check.
   */
  ChatRoomSession chatSession;
  /**
   * Set only when a group chat target loads as a Discussion. The watermark, group-properties and
   * nodisturb handling all compare against it.
   */
  Discussion chatDiscussion;

  /**
   * Pinned state of the session. It is sent to the options screen and read back from its result
   * under request code 102.
   */
  private boolean sessionTop;
  /**
   * False whenever atTop is true, so a list short enough to fit on one screen counts as at the
   * top, not at the bottom.
   */
  boolean atBottom;
  boolean atTop;
  /**
   * Set by scrollToPosition and cleared when a data task is built or a load result is handled.
   * While it is true, reaching the top does not start a history load.
   */
  boolean scrollPending;
  /**
   * Second half of a two-stage jump to the top: onScroll finishes it with a smooth scroll once row
   * 5 becomes the first visible row.
   */
  private boolean pendingTopScroll;

  /**
   * Result of the last LOAD_AT_MSG task, shrunk by removeAtMessage. openAtMessage passes it on as
   * an ArrayList.
   */
  List<AtMessage> atMessages;

  /**
   * The task whose onPreExecute ran most recently. onDestroy cancels it, and resetTaskState clears
   * it when any task ends.
   */
  private ChatRoomDataTask currentTask;
  ChatRoomActivity.BbsMsgReceiver bbsReceiver;
  BroadcastReceiver chatReceiver;
  private BroadcastReceiver ucasReceiver;
  Handler handler;

  private PowerManager.WakeLock wakeLock;

  private KeyDownListener keyDownListener;

  /**
   * Sequence to open the conversation at. A value above 0 makes the first load LOAD_FROM_MESSAGE
   * instead of LOAD_INIT.
   */
  private long startSeq;
  /**
   * Stays true while the screen shows a window that starts at startSeq. Tapping the new-message
   * reminder then reloads from the latest messages instead of scrolling.
   */
  private boolean startFromSeq;
  /**
   * Prefilled input text from the intent. onStop saves it as an empty draft if the user left it
   * unchanged.
   */
  private String defaultText;
  private String autoReplyText;

  /**
   * Taken from the last onScroll. lastVisibleItem is one past the last visible index.
   */
  int firstVisibleItem, lastVisibleItem;
  /**
   * Timestamp whose day the date line shows. It starts at 0 and is replaced only when the first
   * visible message falls on another day.
   */
  private long lastItemTime;

  /**
   * Number of newmsg broadcasts since the screen opened. It offsets the unread arithmetic in
   * onScroll and in the count-tip click.
   */
  private int newMsgReceived;

  /**
   * Cap on how many unread messages a tap on the count tip fetches, before adding newMsgReceived.
   */
  private final long pageSize = 100L;

  /**
   * True while a page load is running. Scroll handling checks it so that repeated idle events at
   * an edge do not start more tasks.
   */
  boolean loadingHistory = false;
  /**
   * Volatile because loadHistoryReserve clears it on a background thread while scroll handling
   * reads it on the UI thread. It is only set true after a LOAD_FROM_MESSAGE load.
   */
  private volatile boolean hasMoreHistory;

  /**
   * 2 when SessionMgr reports the session as read, otherwise 0, as set in initFromIntent.
   */
  int voiceMode = 0;

  /**
   * Presence for which a top tip was last shown. onMessageSend uses it so the same status is not
   * tipped on every send.
   */
  private PresenceType pendingPresence;
  private PresenceType currentPresence;

  boolean stateFlag = false;
  private boolean backReturn = false;
  /**
   * The what value sent to the handler when a conference ends.
   */
  private int confEndMsgWhat = 1;

  private boolean callEnabled = true;
  /**
   * Makes onResume call actionBar.setSelection only the first time.
   */
  private boolean firstResume = true;

  private SensorManager sensorManager = null;
  private Sensor proximitySensor = null;
  /**
   * Receives record-panel events. Creating it here ties it to this activity instance.
   */
  private MessageActionCallback2 recordListener = new ChatMediaListener(this);


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must come before initView, which looks up every view by id.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chat_room);

    LogUtil.info(TAG, "onCreate");

    // Views come first because initFromIntent writes to titleView, the buttons and the panels.
    initView();
    initFromIntent(getIntent());
    // Needs chatSession from initFromIntent. It creates the adapter, the controllers and the
    // handler that later steps use.
    initListener();
    // The receiver URIs are built from the session type and id, so this must follow
    // initFromIntent.
    registerReceiver();

    // Reads chatController2 and rightTips, then starts the first message load.
    initChatState();
    initPresence();
    loadUnreadCount();

    requestStoragePermission();
  }

  @Override
  public void finish() {
    BroadcastHelper.unregisterReceiver(chatReceiver);
    super.finish();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each case handles the request code of one flow started from this screen or its panels. Every
    // case checks the result code, except code 0.
    switch (requestCode) {
      // Contacts picked for an @ mention. Only the first contact in the list is added.
      case 7:
        if (resultCode == RESULT_OK) {
          ArrayList<Contacter> list =
              (ArrayList<Contacter>) data.getExtras().getSerializable("extra_contacter_list");
          addAtContacters(list);
        }
        break;

      // Result of the options screen, which reports whether the session is now pinned.
      case 102:
        if (resultCode == RESULT_OK) {
          boolean isTop = data.getBooleanExtra("extra_is_top", false);
          if (isTop != sessionTop) {
            sessionTop = isTop;
          }
        }
        break;

      // A photo was taken. The path kept by the media panel is opened in the image preview under
      // code 5 if the file exists.
      case 2:
        if (resultCode == RESULT_OK) {
          String fileName = mediaPanel.getCurShootFileName();
          if (!TextUtils.isEmpty(fileName) && FileUtil.fileExists(fileName)) {
            Intent intent = new Intent(this, ShootImagePreviewActivity.class);
            intent.putExtra("extra_file_path", fileName);
            startActivityForResult(intent, 5);
          }
        }
        // Cleared on every outcome, including cancel, so a later result cannot reuse the old photo
        // path.
        mediaPanel.setCurShootFileName(null);
        break;

      // A video was recorded. If the result has no data URI, the newest video in MediaStore is
      // used, and the case stops when there is none.
      case 3:
        if (resultCode == RESULT_OK) {
          Uri videoUri = data.getData();
          if (videoUri == null) {
            videoUri = getVideoUri(getApplicationContext());
            if (videoUri == null) {
              break;
            }
          }

          // Resolves a file path through the DATA column when the provider returns a row, and
          // otherwise uses the URI path itself.
          String videoPath, columnName = MediaStore.Video.Media.DATA;
          String[] proj = {columnName};
          Cursor cursor = this.getContentResolver().query(videoUri, proj, null, null, null);
          if (cursor != null && cursor.moveToFirst()) {
            videoPath = cursor.getString(0);
          } else {
            videoPath = videoUri.getPath();
          }
          if (cursor != null) {
            cursor.close();
          }

          // Preview type 2 opens the video preview, and its result returns here under code 4.
          Intent intent = new Intent(this, VideoPreviewActivity.class);
          intent.putExtra("extra_video_preview_type", 2);
          intent.putExtra("extra_file_path", videoPath);
          startActivityForResult(intent, 4);
        }
        break;

      // Custom emoji changed in another screen, so the smiley panel reloads them.
      case 255:
        if (resultCode == RESULT_OK) {
          smileyPanel.reloadCustomEmoji(false);
        }
        break;

      // Result of the video preview. OK sends the media after 300 ms, result code 1 retakes the
      // video, and result code 2 means the camera failed to start, which shows a permission
      // dialog.
      case 4:
        if (resultCode == RESULT_OK) {
          MediaContent content = (MediaContent) data.getSerializableExtra("extra_media_content");
          if (content != null) {
            TimerUtil2.postTask(new ChatRoomMediaRunnable(this, content), 300);
          } else {
            LogUtil.error(TAG, "onActivityResult->preview video: content is null");
          }
        } else if (resultCode == 1) {
          LogUtil.info(TAG, "onActviityResult->preview video: retake");
          mediaPanel.captureVideoIntent();
        } else if (resultCode == RESULT_CANCELED) {
          LogUtil.info(TAG, "onActviityResult->preview video: canceled");
        } else if (resultCode == 2) {
          DialogUtil2.showDialog(this.getString(R.string.uc_camera_shoot_start_failed),
              this.getString(R.string.no_camera_open_permission_operation_tip), this);
        }
        break;

      // Result of the image preview. OK sends the image after 300 ms, and result code 1 shoots
      // again.
      case 5:
        if (resultCode == RESULT_OK) {
          MediaContent content = (MediaContent) data.getSerializableExtra("extra_media_content");
          if (content != null) {
            TimerUtil2.postTask(new ChatRoomMediaRunnable2(this, content), 300);
          } else {
            LogUtil.error(TAG, "onActivityResult->preview image: content is null");
          }
        } else if (resultCode == 1) {
          LogUtil.info(TAG, "onActviityResult->preview image: retake");
          mediaPanel.shootImage();
        } else if (resultCode == RESULT_CANCELED) {
          LogUtil.info(TAG, "onActviityResult->preview image: canceled");
        }
        break;

      // Forward-again result. It runs whenever data is present, without checking the result code.
      case 0:
        if (data != null) {
          ForwardMsgHelper.forwardContentAgain(this, data.getSerializableExtra("extra_data"));
        }
        break;
      default:
        break;
    }

    // The superclass is called after the request has been handled.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Marks the action bar as loaded once the window exists.
    actionBar.setActivityLoadFlag(true);
  }

  /**
   * The first back press closes an open bottom panel, and only a later press leaves the chat.
   */
  @Override
  public void onBackPressed() {
    hideInputMethodPanel();
    if (bottomPanel.getVisibility() == View.VISIBLE) {
      hideBottomPanel();
    } else {
      handleBack();
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Clicks are ignored during voice recording but still tracked, as they are before every return
    // in this method.
    if (recordPanel.recording) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    int id = v.getId();
    if (id == R.id.common_back_btn) {
      handleBack();
    } else if (id == R.id.head_call_btn || id == R.id.head_more_btn) {
      if (moreMenu == null) {
        moreMenu = new MoreMenu(ChatRoomActivity.this, chatSession);
      }
      moreMenu.setBbsCount(bbsCount);
      moreMenu.showAt(topBar);
    } else if (id == R.id.show_doc_btn || id == R.id.common_chat_count_tv || id == R.id.show_setting_btn
        || id == R.id.common_chat_title_tv) {
      Intent intent = null;
      int type = chatSession.type;
      if (type == Constants2.chatNormalType) {
        intent = new Intent(this, SingleChatOptionsActivity.class);
        intent.putExtra("extra_contacter_id", chatSession.getToId());
        // A single chat with no loaded messages tells its options screen so through an extra.
        if (adapter != null && adapter.getCount() <= 0) {
          intent.putExtra("extra_uc_message", true);
        }
      } else if (type == Constants2.chatDiscussionType) {
        intent = new Intent(this, DisGrpChatOptionsActivity.class);
        intent.putExtra("extra_group_id", chatSession.getToId());
      } else if (type == Constants2.chatGroupType) {
        intent = new Intent(this, MultiChatOptionsActivity.class);
        intent.putExtra("extra_group_id", chatSession.getToId());
      } else if (type == Constants2.chatCloudFileType) {
        intent = new Intent(this, CloudChatOptionsActivity.class);
        intent.putExtra("extra_group_id", chatSession.getToId());
      } else {
        LogUtil.e(TAG, "onClick->Unknown convtype %d", type);
      }
      if (intent != null) {
        intent.putExtra("extra_session_top", sessionTop);
        startActivityForResult(intent, 102);
      }
      // The transition animation runs even when an unknown type left intent null.
      overridePendingTransition(R.anim.push_bottom_in, R.anim.stay_anim);
    } else if (id == R.id.conf_detail_info_text) {
      Intent intent = new Intent(ChatRoomActivity.this, ConferenceMsgActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("extra_event_id", (long) chatSession.getIntSessionId());
      startActivity(intent);
      if (defaultText == null)
        finish();
    } else if (id == R.id.set_tv) {
      if (chatSession.type == Constants2.chatGroupType) {
        Intent intent = new Intent(ChatRoomActivity.this, MultiChatOptionsActivity.class);
        intent.putExtra("extra_group_id", chatSession.getToId());
        startActivity(intent);
      }
    } else if (id == R.id.chat_msg_count_tip) {
      IMMessage firstReceivedMsg = adapter.getMessage(0);
      long minSeq = (null == firstReceivedMsg) ? 0 : firstReceivedMsg.timestamp;
      long limitCount;
      // With newMsgCount 30, 12 messages shown and 2 received live, the limit is 30 - 12 + 2 = 20.
      // With 150 unread, the 100 cap gives 100 - 12 + 2 = 90.
      if (newMsgCount < pageSize) {
        limitCount = newMsgCount - adapter.getCount() + newMsgReceived;
      } else {
        long remainSize = pageSize - adapter.getCount();
        limitCount = remainSize + newMsgReceived;
      }
      if (limitCount > 0) {
        new ChatRoomDataTask(12, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, minSeq,
            limitCount);
      } else {
        LogUtil.e(TAG, "requestCount is " + limitCount);
      }
      // The tip hides even when nothing was requested.
      v.setVisibility(View.GONE);
    } else if (id == R.id.chat_new_msg_remind) {
      v.setVisibility(View.GONE);
      if (!startFromSeq) {
        scrollToPosition(adapter.getCount());
      } else {
        startFromSeq = false;
        loadMessages(false);
      }
    } else if (id == R.id.multi_cancle) {
      setMultiChooseMode(false);
    } else if (id == R.id.multi_forward) {
      // some selected messages cannot be forwarded
      for (Message message : adapter.getSelectedMessages()) {
        if (message.isMessageForwardContent()) {
          DialogUtil2.showToast(getString(R.string.chat_msg_multi_forward_invalid), false);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        } else if (message.isCalendarShare()) {
          DialogUtil2.showToast(getString(R.string.chat_msg_app_calendar_invalid), false);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
      }
      ForwardMsgHelper.forwardMultiMessages(this, chatSession, adapter.getSelectedMessages());
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Tears down the listeners and work that reference this activity before the superclass destroys
   * it.
   */
  @Override
  protected void onDestroy() {
    LogUtil.info(TAG, "onDestroy");
    releaseWakeLock();
    BroadcastHelper.unregisterReceiver(chatReceiver);
    if (ucasReceiver != null) {
      BroadcastHelper.unregisterReceiver(ucasReceiver);
    }
    if (bbsReceiver != null) {
      BroadcastHelper.unregisterReceiver(bbsReceiver);
    }
    // Paired with the register in initPresence. That register runs only for single chats.
    PresenceManager.getInstance().unregister(this);
    sensorManager.unregisterListener(this);
    if (currentTask != null) {
      // cancel(true) makes the task end through onCancelled instead of onPostExecute, which still
      // resets the task state.
      currentTask.cancel(true);
    }
    if (chatController != null) {
      chatController.clear();
    }
    if (chatController2 != null) {
      chatController2.clear();
    }

    if (actionBar != null) {
      actionBar.clear();
    }
    // Clearing runs on an executor through ChatRoomCacheRunnable, so it may finish after onDestroy
    // returns.
    clearMessageCache();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyDownListener != null) {
      if (keyDownListener.onKeyDown(keyCode, event)) {
        return true;
      }
      return super.onKeyDown(keyCode, event);
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    long sessionid = intent.getLongExtra("extra_session_id", 0);
    if (sessionid == chatSession.sessionId) {
      chatController2.handleIntent(intent);
    } else {
      finish();
      startActivity(intent);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    chatController.releaseVoicePlayer();
    sensorManager.unregisterListener(this);
    releaseWakeLock();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-registered on every resume because onPause unregisters it.
    sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    if (firstResume) {
      actionBar.setSelection();
      firstResume = false;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    LogUtil.info(TAG, "onSaveInstanceState -> enter");
    clearMessageCache();
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    this.firstVisibleItem = firstVisibleItem;
    lastVisibleItem = firstVisibleItem + visibleItemCount;

    this.atTop = firstVisibleItem == 0;
    this.atBottom = !this.atTop && lastVisibleItem == totalItemCount;

    updateFirstItemTime(firstVisibleItem);

    // Rows from the first visible row to the end, minus live arrivals. With total 40, first 10 and
    // 2 received, the result is 28, and the tip hides when this equals newMsgCount, so the oldest
    // unread message is at the top.
    int lastItem = totalItemCount - firstVisibleItem - newMsgReceived;
    if (lastItem == newMsgCount) {
      newMsgCountTip.setVisibility(View.GONE);
    }

    // Completes scrollToPosition(0): after the instant jump to row 5, only those five rows are
    // scrolled smoothly.
    if (pendingTopScroll && firstVisibleItem == 5) {
      pendingTopScroll = false;
      listView.smoothScrollToPosition(0);
    }

    if (atBottom) {
      newMsgRemindView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      actionBar.getChatMsgEt().clearFocus();
    }

    if (atTop) {
      // At the top, a history load starts only if none is running and no programmatic scroll is
      // pending. An empty adapter passes 0 as the bound.
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loadingHistory && !scrollPending) {
        IMMessage firstMsg = adapter.getMessage(0);
        long timestamp = (null == firstMsg) ? 0L : firstMsg.timestamp;
        new ChatRoomDataTask(ChatRoomDataTask.LOAD_HISTORY, chatSession)
            .executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, timestamp);
        // Set right after execute so a second idle event cannot queue another task before
        // onPreExecute runs.
        loadingHistory = true;
      }
    } else if (atBottom) {
      // At the bottom, newer messages are fetched only after the list was opened at a sequence,
      // which is the only place hasMoreHistory becomes true.
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loadingHistory && hasMoreHistory) {
        long timestamp = adapter.getMessage(adapter.getCount() - 1).timestamp;
        // timestamp + 1 keeps the last shown message out of the next page. This load uses the
        // cached pool rather than the default executor.
        new ChatRoomDataTask(ChatRoomDataTask.LOAD_SESSION_MSG_REVERSE, chatSession)
            .executeOnExecutor(ExecutorUtil.cachedPoolExecutor, timestamp + 1, 0L);
        loadingHistory = true;
      } else if (newMsgRemindView.getVisibility() == View.VISIBLE) {
        newMsgRemindView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (Constants2.earphoneSwitch) {
      return;
    }

    if (chatController.getVoicePlayer() == null) {
      return;
    }

    VoicePlayer player = chatController.getVoicePlayer();
    if (!player.isPlaying()) {
      releaseWakeLock();
      return;
    }

    if (player.getAudioManager() == null) {
      return;
    }
    AudioManager audioManager = player.getAudioManager();
    // A reading at or above the sensor's maximum range counts as far from the ear, which selects
    // speaker output and lets the screen stay on.
    if (event.values[0] >= proximitySensor.getMaximumRange()) {
      // speaker mode
      audioManager.setMode(AudioManager.MODE_NORMAL);
      audioManager.setSpeakerphoneOn(true);
      voiceModeBar.switchEarphoneMode(false);
      releaseWakeLock();
    } else {
      // earphone mode
      if (audioManager.getMode() != AudioManager.MODE_IN_CALL) {
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setSpeakerphoneOn(false);

        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        NotificationManager mNotificationManager =
            (NotificationManager) ChatRoomActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
        // On N and later, changing the stream volume can require notification policy access.
        // Without it, the volume is left unchanged and only a log is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          if (mNotificationManager != null && mNotificationManager.isNotificationPolicyAccessGranted()) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_PLAY_SOUND);
          } else {
            LogUtil.e(TAG, "setStreamVolume -> isNotificationPolicyAccessGranted is false");
          }

        } else {
          audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
              audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_PLAY_SOUND);
        }

        // Raises the screen-off wake lock while near, then restarts the current voice through the
        // earpiece.
        voiceModeBar.switchEarphoneMode(true);
        acquireWakeLock();
        updateVoiceItem(player);
      }
    }
  }

  /**
   * Required by SensorEventListener. Accuracy changes need no handling here.
   */
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  @Override
  protected void onStart() {
    SessionMgr.getInstance().setCurrentSessionId(chatSession.sessionId);
    if (!TextUtils.isEmpty(chatSession.title)) {
      titleView.setText(chatSession.title);
    }
    SessionMgr.getInstance().refreshSessionAsync(chatSession.sessionId);

    hideBottomPanel();
    // With false, only the earphone icon is updated and no toast is shown.
    setVoiceModeEnabled(false);
    loadAtMessages();
    super.onStart();
  }

  @Override
  protected void onStop() {
    String msg = actionBar.getChatMsgEt().getText().toString();
    if (msg.trim().length() == 0 || (defaultText != null && msg.equals(defaultText))) {
      msg = "";
    }
    String atUserIds = actionBar.getCurrentAtUserString();
    new MessageQueryTask().executeOnExecutor(ExecutorUtil.defaultExecutor, msg, chatSession.sessionId, atUserIds);

    // Undoes the setCurrentSessionId from onStart.
    SessionMgr.getInstance().clearCurrentSessionId(chatSession.sessionId);
    super.onStop();
  }

  @Override
  public void onMessageSend(Message message) {
    if (currentPresence != null && currentPresence != pendingPresence) {
      showStatusTip(currentPresence);
    }
  }

  @Override
  public VoiceModeBar getVoiceModeBar() {
    return voiceModeBar;
  }

  @Override
  public void setVoiceModeEnabled(boolean isEnabled) {
    if (Constants2.earphoneSwitch) {
      earphoneIcon.setVisibility(View.VISIBLE);
      if (isEnabled) {
        DialogUtil2.showToastWithContext(getString(R.string.chat_voice_switch_earphone_msg), this, false);
      }
    } else {
      earphoneIcon.setVisibility(View.GONE);
      if (isEnabled) {
        DialogUtil2.showToastWithContext(getString(R.string.chat_voice_switch_speaker_msg), this, false);
      }
    }
  }

  @Override
  public void onPresenceChanged(boolean allInfo, List<PresenceManager.PresenceInfo> pno) {
    if (null == pno || pno.isEmpty())
      return;

    PresenceManager.PresenceInfo p = pno.get(0);
    if (p != null && chatSession != null && p.userId == chatSession.getToId()) {
      if (currentPresence == p.presenceType)
        return;
      showPresence(p.presenceType);
      return;
    }
    // Also reached when the first entry is for another user.
    LogUtil.error(TAG, "onReceive ->err chatSession = " + chatSession);
  }

  @Override
  public void onResult(ReturnMessage result, Object data) {
    LogUtil.info(TAG, "onFinish");
    if (!result.isSuccess()) {
      int errorCode = result.errorCode;
      DialogUtil2.showDialog(null,
          errorCode == 13500 ? getString(R.string.msg_revocation_2mins_fail)
              : errorCode == 13501 ? getString(R.string.msg_revocation_readed_fail)
              : getString(R.string.msg_revocation_fail), getString(R.string.meeting_record_known), null, this,
          new RevocationFailListener(this), null, false);
    } else if (data instanceof Message) {
      Message message = (Message) data;
      removeMessageBySeq(message.getSessionId(), message.seq);
    }
  }

  private void initChatState() {
    // Single and cloud chats get message flag 1 and no @ tips bar, because only group and
    // conference chats track @ messages there.
    if (chatSession != null && chatController2 != null) {
      if ((!chatSession.isGroupType() && !chatSession.isConfType())) {
        chatController2.setMsgFlag(1);
        rightTips.setVisibility(View.GONE);
      }
    }

    // Opens at startSeq when one was given, otherwise at the latest page.
    loadMessages(startSeq > 0);

    // The smiley panel is set up only for these session types.
    if (chatSession != null && (chatSession.type == Constants2.chatNormalType
        || chatSession.type == Constants2.chatDiscussionType || chatSession.type == Constants2.chatGroupType
        || chatSession.type == Constants2.chatCloudFileType || chatSession.type == Constants2.meetingAppType)) {
      smileyPanel.init(true);
    }
  }

  private void showPresence(PresenceType presence) {
    // A null presence is logged and leaves currentPresence unchanged.
    if (presence != null) {
      currentPresence = presence;
      String status = AvatarUtil.getStatusString(this, presence);
      statusView.setText(status);
      statusView.setVisibility(View.VISIBLE);
    } else {
      LogUtil.e(TAG, "updateUserStatus -> PresenceType is null");
    }
  }

  private void initView() {
    // Binds views and links the panels to the action bar, which then switches between keyboard,
    // smiley, media and record panels.
    rootView = findViewById(R.id.rl_parent);
    topBar = findViewById(R.id.common_top_bar);
    titleView = (TextView) findViewById(R.id.common_chat_title_tv);
    countView = (TextView) findViewById(R.id.common_chat_count_tv);
    msgNumView = (TextView) findViewById(R.id.msg_num_tv);
    backButton = (ImageView) findViewById(R.id.common_back_btn);
    loadingBar = findViewById(R.id.loading_bar);
    docButton = (ImageView) findViewById(R.id.show_doc_btn);
    settingButton = (ImageView) findViewById(R.id.show_setting_btn);

    listView = (ListView) findViewById(R.id.chat_room_list_view);

    newMsgRemindView = findViewById(R.id.chat_new_msg_remind);

    bottomBar = findViewById(R.id.common_bottom_bar);
    bottomPanel = (FrameLayout) findViewById(R.id.chat_bottom_panel);
    smileyPanel = (SmileyPanel) findViewById(R.id.chat_smiley_panel);

    mediaPanel = (ChatMediaPanel) findViewById(R.id.chat_media_panel);
    actionBar = (ChatActionBar) findViewById(R.id.chat_action_bar);
    voiceModeBar = (VoiceModeBar) findViewById(R.id.common_earphone_bar);
    earphoneIcon = findViewById(R.id.common_earphone_iv);
    noDisturbIcon = findViewById(R.id.nodisturb_iv);
    dateLineView = (CommonDateLineText) findViewById(R.id.common_time_line_view);
    statusView = (TextView) findViewById(R.id.common_status_tv);
    callButton = (ImageView) findViewById(R.id.head_call_btn);
    moreButton = (ImageView) findViewById(R.id.head_more_btn);

    // The bottom panel starts hidden, and onBackPressed relies on its visibility to decide between
    // closing it and leaving.
    bottomPanel.setVisibility(View.GONE);

    confDetailView = (TextView) findViewById(R.id.conf_detail_info_text);
    bottomLoadingBar = findViewById(R.id.bottom_loading_bar);

    recordPanel = (ChatRecordPanel) findViewById(R.id.chat_record_panel);
    recordWaveView = (RecordWaveView) findViewById(R.id.chat_record_wave_view);
    recordPanel.setRecordWaveView(recordWaveView);
    mediaPanel.setSmileyPanel(smileyPanel);
    actionBar.setNewUI(true);
    actionBar.setSmileyPanel(smileyPanel);
    actionBar.setBottomLayout(bottomPanel);
    actionBar.setMediaPanel(mediaPanel);
    actionBar.setChatRecordPanel(recordPanel);
    actionBar.attachKeyBoardSwitchworkAround();

    rightTips = (ChatRightTips) findViewById(R.id.chat_at_message_tips);
    newMsgCountTip = (ChatNewMsgCountTip) findViewById(R.id.chat_msg_count_tip);
    newMsgCountTip.setOnClickListener(this);

    reachCountLayout = findViewById(R.id.reachcount_ll);
    reachCountLayout.findViewById(R.id.set_tv).setOnClickListener(this);


    multiChooseView = findViewById(R.id.chat_bottom_muitchoose_menu);
    multiForwardView = multiChooseView.findViewById(R.id.multi_forward);
    multiForwardView.setOnClickListener(this);
    multiCancelView = multiChooseView.findViewById(R.id.multi_cancle);
    multiCancelView.setOnClickListener(this);
  }

  private void loadAtMessages() {
    // Sends two zero parameters because doInBackground rejects fewer than two with error 101.
    new ChatRoomDataTask(ChatRoomDataTask.LOAD_AT_MSG, chatSession).executeOnExecutor(
        ExecutorUtil.defaultExecutor, 0L, 0L);
  }

  private void registerBbsReceiver() {
    // Listens for BBS ack and delete actions on a fixed URI built from the app type.
    bbsReceiver = new BbsMsgReceiver();
    String target = "gnet://com.sellelor.uc/message/" + Constants2.apiAppType + "/10488557";
    BroadcastHelper.registerActionReceiverForUri(this, bbsReceiver, "com.sellelor.uc.action.bbsAckMsg", target);
    BroadcastHelper.registerActionReceiverForUri(this, bbsReceiver, "com.sellelor.uc.action.bbsDelMsg", target);
  }

  private void registerConfReceiver() {
    // The conference id is the session id as a decimal string.
    String id = "" + chatSession.getIntSessionId();
    BroadcastHelper.registerConfReceiver(chatReceiver, id);
  }

  private void requestStoragePermission() {
    // Asks for storage read and write at once. StoragePermissionCallback receives the outcome.
    new RxPermissions(this)
        .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(new StoragePermissionCallback(this));
  }

  private void registerReceiver() {
    // One ChatRoomCardHolder instance receives every action. URI-scoped registrations use a source
    // id made of the session type and id, so only this conversation's broadcasts arrive.
    chatReceiver = new ChatRoomCardHolder();
    String sourceId = "gnet://com.sellelor.uc/message/" + chatSession.type + "/" + chatSession.getIntSessionId();

    // 注册@消息已读的监听
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.atMsgReaded", sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.refreshChatRoomUnreadCount",
        sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.newmsg", sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.clearMsg", sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.fileStateMsg", sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.titleUpdate", sourceId);
    BroadcastHelper.registerActionReceiverForUri(this, chatReceiver, "com.sellelor.uc.action.ack", sourceId);
    // Group chats also get membership updates for this group id.
    if (chatSession.isGroupType()) {
      String groupUpdateSourceId = "gnet://com.sellelor.uc/group/update/" + chatSession.getIntSessionId();
      BroadcastHelper.registerGroupUpdateReceiver(this, chatReceiver, groupUpdateSourceId);
    }

    // Card updates are scoped to the partner for single chats and to every contact for groups.
    // Conference chats register the conference actions instead.
    if (chatSession.isContactType()) {
      String target = "gnet://com.sellelor.uc/contacter/" + chatSession.getIntSessionId();
      BroadcastHelper.registerCardUpdateReceiver(this, chatReceiver, target);
    } else if (chatSession.isGroupType()) {
      String target = "gnet://com.sellelor.uc/contacter/";
      BroadcastHelper.registerCardUpdateReceiver(this, chatReceiver, target);
    } else if (chatSession.isConfType()) {
      registerConfReceiver();
    }

    // These local actions are not scoped by URI. The handlers that need it compare the session or
    // group id carried in the extras.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.sellelor.uc.action.refreshMsgList");
    intentFilter.addAction("com.sellelor.uc.action.refreshChatRoom");
    intentFilter.addAction("com.sellelor.uc.action.refreshConversation");
    intentFilter.addAction("com.sellelor.uc.action.querycontacter");
    intentFilter.addAction("com.sellelor.uc.action.ucasReconnect");
    intentFilter.addAction("com.sellelor.uc.action.newmsgnumber");
    intentFilter.addAction("com.sellelor.uc.action.groupproperties_notify");
    intentFilter.addAction("com.sellelor.uc.action.group_watermark_notify");
    intentFilter.addAction("com.sellelor.uc.action.revocation");
    intentFilter.addAction("com.sellelor.uc.action.nodisturb");
    intentFilter.addAction("com.sellelor.uc.action.forward");
    intentFilter.addAction("com.sellelor.uc.action.redoTranslateMsg");
    intentFilter.addAction("com.sellelor.uc.action.voice2TxtMsg");
    BroadcastHelper.registerLocalReceiver(chatReceiver, intentFilter);
  }

  /**
   * Removes a revoked or deleted message, and its locally stored media file, from the list. Ids
   * from other sessions are only logged.
   */
  private void removeMessageBySeq(long sessionId, long seq) {
    if (sessionId == chatSession.sessionId) {

      List<Message> mData = adapter.getMessages();
      if (mData == null) {
        LogUtil.info(TAG, "data is null");
        return;
      }

      int i = mData.size();
      Message delMsg = null;
      // Scans from the newest end and stops after the first match, so at most one message is
      // removed.
      while (--i >= 0) {
        delMsg = mData.get(i);
        if (delMsg.seq == seq) {
          mData.remove(i);
          adapter.evictMessageView(delMsg);
          adapter.notifyDataSetChanged();
          LogUtil.info(TAG, "remove msg seq: " + seq);
          // Audio, image and video content each deletes its downloaded file through the matching
          // utility.
          if (delMsg.getContent() instanceof MediaContent) {
            MediaContent mc = (MediaContent) delMsg.getContent();
            if (mc.media_type.getValue() == ChatMediaType.MediaTypeAudio.getValue()) {
              VoiceUtils.deleteVoiceFile(mc.media_down_url);
            } else if (mc.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
              BitmapUtil.deleteImage(mc.media_down_url);
            } else if (mc.media_type.getValue() == ChatMediaType.MediaTypeVideo.getValue()) {
              VideoUtil.deleteVideo(mc.media_down_url);
            }
          }
          break;
        }
      }
    } else {
      LogUtil.info(TAG, "remove msg fail " + sessionId + " / " + chatSession.sessionId);
    }
  }

  private void loadMessages(boolean fromSeq) {
    // fromSeq starts at startSeq with LOAD_FROM_MESSAGE. Otherwise LOAD_INIT loads the target, the
    // draft and the latest page.
    if (fromSeq) {
      new ChatRoomDataTask(ChatRoomDataTask.LOAD_FROM_MESSAGE, chatSession).executeOnExecutor(
          ExecutorUtil.defaultExecutor, startSeq, 0L);
    } else {
      new ChatRoomDataTask(ChatRoomDataTask.LOAD_INIT, chatSession).executeOnExecutor(
          ExecutorUtil.defaultExecutor, 0L, 0L);
    }
  }

  private void initListener() {
    // The adapter must exist before the transceiver and controller, which both take it. The
    // adapter then gets the controller as its listener, which closes the loop.
    adapter = new ChatRoomAdapter(this, chatSession);
    listView.setAdapter(adapter);
    chatController2 = new ChatTransceiver(chatSession, listView, adapter);
    chatController2.setListener(this);
    chatController = new ChatController(this, chatSession, chatController2, adapter, this);
    chatController.setResultCallback(this);
    chatController.setListView(listView);
    adapter.setListener(chatController);
    chatController.setListener(this);
    recordPanel.setChatSession(chatSession);
    recordPanel.setChatActionBar(actionBar);

    actionBar.setChatSession(chatSession);
    // Input bar and smiley panel send through the transceiver.
    actionBar.initListener(chatController2);
    smileyPanel.initListener(chatController2);
    listView.setOnTouchListener(new ChatRoomTouchListener(this));
    backButton.setOnClickListener(this);

    docButton.setOnClickListener(this);

    listView.setOnScrollListener(this);

    callButton.setOnClickListener(this);
    countView.setOnClickListener(this);
    settingButton.setOnClickListener(this);
    titleView.setOnClickListener(this);
    confDetailView.setOnClickListener(this);

    moreButton.setOnClickListener(this);

    newMsgRemindView.setOnClickListener(this);

    recordPanel.setOnChatRecordListener(recordListener);

    actionBar.setClearLastDraftListener(new ChatRoomLoadTrigger(this));

    // Created here, so handler exists before any broadcast or task can post to it.
    handler = new ChatRoomHandler();

    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    // getDefaultSensor returns null on devices without a proximity sensor.
    proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

    rightTips.setClickTipsListener(new ChatRightTipsCallback(this));
    listView.setOnItemClickListener(new ChatRoomItemClickListener(this));
    multiChooseView.setOnTouchListener(new ChatRoomNoopTouchListener(this));
  }

  private void initFromIntent(Intent intent) {
    // Reads the session and launch options from the intent and adapts the top-bar buttons to the
    // session type.
    chatSession = new ChatRoomSession(this, intent);
    sessionTop = intent.getBooleanExtra("extra_session_top", false);
    backReturn = intent.getBooleanExtra("extra_chat_need_back_return", false);
    // String.valueOf is used so the text is set even when the title is null.
    titleView.setText(String.valueOf(chatSession.title));

    newMsgCount = intent.getIntExtra("extra_chat_new_msg_count", 0);
    autoReplyText = intent.getStringExtra("extra_msg_auto_reply");
    startSeq = intent.getLongExtra("extra_start_seq", 0);
    startFromSeq = startSeq > 0;
    defaultText = intent.getStringExtra("extra_default_et_text");

    // Stays true unless the login user's config disables PBX. It only decides the document button
    // for cloud-file chats.
    boolean isPBXCall = true;
    UserInfo user = SessionManager3.getInstance().getLoginUser();
    if (user != null && user.config != null) {
      if (!user.config.isCallEnabled()) {
        callEnabled = false;
      }
      if (!user.config.isPbxEnabled()) {
        isPBXCall = false;
      }
    }

    int type = chatSession.type;
    if (type == Constants2.chatNormalType) {
      docButton.setImageResource(R.drawable.uc_title_bar_doc_ic);
      callButton.setVisibility(callEnabled ? View.VISIBLE : View.GONE);
      // An auto-reply text first overwrites the saved draft with an empty one, then fills the
      // input with the reply.
      if (!TextHelper.isNullOrBlank(autoReplyText)) {
        new MessageQueryTask().executeOnExecutor(ExecutorUtil.defaultExecutor, "", chatSession.sessionId, null);
        actionBar.setChatMsgTVText(autoReplyText, null);
      }
    } else if (type == Constants2.chatDiscussionType) {
      docButton.setImageResource(R.drawable.uc_title_bar_doc_ic);
      callButton.setVisibility(callEnabled ? View.VISIBLE : View.GONE);
    } else if (type == Constants2.chatGroupType) {
      docButton.setVisibility(View.VISIBLE);
      callButton.setVisibility(View.GONE);
      // Group chats also listen for BBS broadcasts.
      refreshMenuCount();
      registerBbsReceiver();
    } else if (type == Constants2.chatCloudFileType) {
      if (isPBXCall) {
        docButton.setImageResource(R.drawable.cloud_library_icon);
      } else {
        docButton.setVisibility(View.GONE);
      }
      settingButton.setVisibility(View.VISIBLE);
      callButton.setVisibility(View.GONE);
    } else if (type == Constants2.meetingAppType) {
      settingButton.setVisibility(View.GONE);
      docButton.setVisibility(View.GONE);
      confDetailView.setVisibility(View.VISIBLE);
      callButton.setVisibility(View.GONE);
    } else {
      settingButton.setVisibility(View.GONE);
      docButton.setVisibility(View.INVISIBLE);
    }

    voiceMode = SessionMgr.getInstance().isSessionRead(chatSession.sessionId) ? 2 : 0;
    mediaPanel.setChatSession(chatSession);
    // Hides the left action button when the media panel reports it is not available for this
    // session.
    if (!mediaPanel.isAvailable()) {
      actionBar.setLeftButton(View.GONE);
    }
  }

  private void addAtContacters(ArrayList<Contacter> list) {
    // Only the first picked contact is added as an @ user, with an empty second argument.
    if (CollectionUtil.isEmpty(list)) {
      return;
    }
    Contacter contacter = list.get(0);
    if (contacter == null) {
      return;
    }
    actionBar.addAtUserList(contacter, "");
  }

  /**
   * Newest video in external MediaStore, ordered by DATE_ADDED descending. It returns null when
   * the query fails or finds no rows.
   */
  Uri getVideoUri(Context context) {

    String columnName = MediaStore.Video.Media.DATA;
    String columnDate = MediaStore.Video.Media.DATE_ADDED;

    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    String[] proj = {columnName, columnDate};
    Cursor cursor = context.getContentResolver().query(uri, proj, null, null, columnDate + " DESC");
    if (cursor != null) {
      int columnIndex = cursor.getColumnIndexOrThrow(columnName);
      if (!cursor.moveToFirst()) {
        cursor.close();
        return null;
      }
      String filePath = cursor.getString(columnIndex);
      cursor.close();
      // From Android N on, a FileProvider content URI under this package's authority is used
      // instead of a raw file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".FileReceiveActivity.fileprovider",
            new File(filePath));
      }
      return Uri.fromFile(new File(filePath));
    } else {
      return null;
    }
  }

  public void setKeyDownListener(KeyDownListener keyDownListener) {
    this.keyDownListener = keyDownListener;
  }

  /**
   * The proximity screen-off lock is created lazily and kept until released.
   */
  private void acquireWakeLock() {
    if (null == wakeLock) {
      PowerManager pm = (PowerManager) MyApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
      int wakeLockID = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
      wakeLock = pm.newWakeLock(wakeLockID, "ChatRoomActivity");
    }
    wakeLock.acquire();
  }

  private void releaseWakeLock() {
    if (wakeLock != null) {
      // Turning off reference counting lets a single release free the lock however often it was
      // acquired. Clearing the field makes the next acquire build a new one.
      wakeLock.setReferenceCounted(false);
      wakeLock.release();
      wakeLock = null;
    }
  }

  private void showBottomLoading() {
    bottomLoadingBar.setVisibility(View.VISIBLE);
  }

  private void showLoadingBar() {
    loadingBar.setVisibility(View.VISIBLE);
    dateLineView.setVisibility(View.GONE);
  }

  private void scrollToBottom() {
    // Selecting the item count lands on the last row.
    listView.setSelection(listView.getCount());
  }

  private void handleBack() {
    // The superclass back handling runs first. Then the main tab opens unless this is a conference
    // chat or the caller asked to return to it.
    super.onBackPressed();
    if (!chatSession.isConfType() && !backReturn) {
      IntentUtil2.openMainTab(this, -1, false, null);
    }
  }

  /**
   * Chooses whether the input bar shows. Sending is blocked for ended conferences, and group chats
   * also check membership and no-disturb.
   */
  private void checkMsgSendPermission() {
    if (chatSession.noSendMsg) {
      setBottomBarVisible(false);
      DialogUtil2.showToastWithContext(getString(R.string.conf_chat_cancel_msg), this, true);
    } else if (chatSession.isGroupType()) {
      Discussion discussion = chatSession.getDiscussion();
      if (discussion == null) {
        LogUtil.error(TAG, "checkMsgSendPermission->discussion not exist");
        return;
      }

      if (actionBar != null) {
        // Private and project discussions never use the big-group mode. Other groups use it
        // exactly when no-disturb is on.
        if (discussion.isPrivateType() || discussion.isProjectType()) {
          actionBar.setIsBigGroupChat(false);
        } else {
          actionBar.setIsBigGroupChat(discussion.isNoDisturb());
        }
      }

      // With no-disturb on, the call button hides, adapter loading is disabled and the transceiver
      // stops acks, so unread states are not shown.
      if (discussion.isNoDisturb()) {
        callButton.setVisibility(View.GONE);

        if (adapter != null) {
          adapter.setLoadingDisabled(true);
        }
        if (chatController2 != null) {
          chatController2.setNoAck(true);
        }
        LogUtil.info(TAG, "checkMsgSendPermission -> discussion.isBigGroup, hide unread");
      }

      // When isTop() is true, the chat is shown as ended. Otherwise joined decides between a
      // normal input bar and the quit toast.
      if (discussion.isTop()) {
        setBottomBarVisible(false);
        callButton.setVisibility(View.GONE);
        String text = MessageStringUtil.getChatEndToastMsg(this, chatSession.type);
        DialogUtil2.showToast(text, true);
      } else if (discussion.joined) {
        setBottomBarVisible(true);
      } else {
        setBottomBarVisible(false);
        callButton.setVisibility(View.GONE);
        String text = MessageStringUtil.getChatQuitToastMsg(this, chatSession.type);
        DialogUtil2.showToast(text, true);
      }
    } else {
      setBottomBarVisible(true);
    }
  }

  private void requestDiscussion() {
    // Only runs after a group target has loaded as chatDiscussion.
    if (chatDiscussion == null) {
      return;
    }

    new ChatRoomDiscussionTask(ChatRoomActivity.this).executeOnExecutor(ExecutorUtil.defaultExecutor);
  }

  /**
   * Dismisses the more menu's popup when it is showing, as a touch on the message list does.
   */
  final void dismissTempPopup() {
    if (moreMenu != null) {
      PopupWindow window = moreMenu.getPopupWindow();
      if (window != null && window.isShowing()) {
        window.dismiss();
      }
    }
  }

  /**
   * Hides the bottom container and every panel inside it, so no panel stays open for the next
   * show.
   */
  final void hideBottomPanel() {
    bottomPanel.setVisibility(View.GONE);
    mediaPanel.setVisibility(View.GONE);
    smileyPanel.hidden();
    recordPanel.hidden();
  }

  private void hideBottomLoading() {
    bottomLoadingBar.setVisibility(View.GONE);
  }

  private void hideLoading() {
    loadingBar.setVisibility(View.GONE);
    // The date line stays hidden for an empty list.
    if (adapter.getCount() > 0) {
      dateLineView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Presence is tracked only for single chats: the cached value shows at once, then the partner is
   * subscribed for updates.
   */
  private void initPresence() {
    if (isSingleChat()) {
      PresenceManager.getInstance().register(this);

      int userId = chatSession.getToId();
      PresenceType presenceType = PresenceManager.getInstance().getPresence(userId);
      if (presenceType != null) {
        showPresence(presenceType);
      }

      PresenceManager.getInstance().subscribe(new int[] {userId});

      // Tracks reconnect broadcasts for the partner. The receiver is unregistered in onDestroy.
      ucasReceiver = new UcasReconnectReceiver(this, userId);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.sellelor.uc.action.ucasReconnect");
      BroadcastHelper.registerLocalReceiver(ucasReceiver, intentFilter);
    }
  }

  private boolean isSingleChat() {
    return chatSession != null && chatSession.type == Constants2.chatNormalType;
  }

  private void updateFirstItemTime(int firstVisibleItem) {
    // Shows the day of the first visible message and sets the text again only when the day
    // changes.
    IMMessage item = adapter.getMessage(firstVisibleItem);
    if (item == null) {
      LogUtil.e(TAG, "updateFirstItemTime->not found item at %d", firstVisibleItem);
      return;
    }

    if (!DateTimeUtil.isSameDate(lastItemTime, item.timestamp)) {
      lastItemTime = item.timestamp;
      String timeStr = DateTimeUtil.formatDayLabel(this, lastItemTime);
      dateLineView.setText(timeStr);
    }
  }

  final void scrollToPosition(int position) {
    // Any new scroll cancels a pending top scroll. For the top, a long distance is shortened: from
    // row 80, the list jumps to row 5 and smooth-scrolls only those five rows.
    pendingTopScroll = false;
    if (position == 0) {
      int first = listView.getFirstVisiblePosition();
      if (first > 5) {
        // Setting the same adapter again resets the list before the instant jump.
        listView.setAdapter(listView.getAdapter());
        listView.setSelection(5);
        pendingTopScroll = true;
      } else {
        listView.smoothScrollToPosition(0);
      }
    } else {
      listView.smoothScrollToPosition(position);
    }
    // Keeps the scroll from counting as a user reaching the top until the next load result clears
    // it.
    scrollPending = true;
  }

  private void showNewMsgRemind() {
    newMsgRemindView.setVisibility(View.VISIBLE);
  }

  /**
   * Converts the session type to the message type that the pull requests expect. Types not listed
   * map to 0.
   */
  private int toMessageType(int convtype) {
    int msgtype = 0;
    if (convtype == Constants2.chatNormalType) {
      msgtype = 0;
    } else if (convtype == Constants2.chatDiscussionType) {
      msgtype = 1;
    } else if (convtype == Constants2.chatGroupType) {
      msgtype = 1;
    } else if (convtype == Constants2.chatCloudFileType) {
      msgtype = 1;
    } else if (convtype == Constants2.organizationAppType) {
      msgtype = 2;
    } else if (convtype == Constants2.meetingAppType) {
      msgtype = 1;
    } else if (convtype == Constants2.chatTeamType) {
      msgtype = 19;
    }

    return msgtype;
  }

  public void loadUnreadCount() {
    new UnreadCountTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
  }

  private void showStatusTip(PresenceType presence) {
    // Only busy, call, meeting and offline show a top tip. pendingPresence records the shown one
    // and stays null otherwise.
    pendingPresence = null;
    int tipId = 0;
    switch (presence) {
      case Busy:
        tipId = R.string.user_status_busy;
        break;
      case Call:
        tipId = R.string.user_status_call;
        break;
      case Meeting:
        tipId = R.string.user_status_conf;
        break;
      case Offline:
        tipId = R.string.user_status_offline;
        break;
      default:
        break;
    }
    if (tipId != 0) {
      pendingPresence = presence;
      String desc = getResources().getString(tipId);
      DialogUtil2.showTopTip(topBar, desc, R.drawable.top_tips_icon);
    }
  }

  @Override
  public void onContactSelected(int contacterId) {
    // The long-press flag is set for any chat. The contact lookup runs only for group and
    // conference chats.
    actionBar.avatarLongClick = true;
    if (chatSession.isGroupType() || chatSession.isConfType()) {
      new ContacterAvatarLoadTask(null, contacterId, new ContacterSelectCallback(this))
          .executeOnExecutor(ExecutorUtil.defaultExecutor);
    }
  }

  /**
   * Restarts the current voice message through the earpiece. playOrPauseMessage is called first,
   * then the adapter's copy, found by seq, plays again with the player's view.
   */
  private void updateVoiceItem(VoicePlayer player) {
    if (adapter == null || chatController == null) {
      return;
    }
    Message msg = player.getCurPlayVoice();
    if (msg == null) {
      return;
    }
    long playingId = msg.seq;
    player.playOrPauseMessage(msg);
    Message data = adapter.findMessageById(playingId);
    View recordView = player.getRecordView();
    if (data != null && recordView != null) {
      chatController.playVoiceWithEarphone(data, recordView);
    }
  }

  @SuppressWarnings("unchecked")
  private void openAtMessage(AtMessage atMessage) {
    Intent intent = new Intent(this, ChatAtMessageActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("extra_at_message_list", (ArrayList) atMessages);
    bundle.putSerializable("extra_chat_session", chatSession);
    bundle.putSerializable("extra_at_message", atMessage);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Marks @ messages as read on the server in one batch, using the conversation type of the first
   * entry and status 1. An empty list sends nothing.
   */
  public static void markAtMessagesRead(long sessionId, List<AtMessage> sessions) {
    if (sessions == null || sessions.isEmpty()) {
      return;
    }

    List<Long> seqs = new ArrayList<Long>(sessions.size());
    for (AtMessage session : sessions) {
      seqs.add(session.msgId);
    }
    new BatchStatusTask(sessions.get(0).conversationType, sessionId, 1, new RemoveMsgCallback())
        .executeOnExecutor(ExecutorUtil.defaultExecutor, seqs);

  }

  /**
   * Marks one message read only if it has @ users including the current user. Returns its seq when
   * a request was sent, otherwise -1.
   */
  public static long markAtMessageRead(long sessionId, Message msg, boolean recContentType) {
    if (CollectionUtil.isEmpty(msg.groupAtUsers)) {
      return -1L;
    }

    if (!msg.hasSelfInAtUsers(recContentType)) {
      return -1L;
    }

    List<Long> seqs = new ArrayList<Long>();
    seqs.add(msg.seq);
    new BatchStatusTask(msg.to.userID, sessionId, 1, null).executeOnExecutor(
        ExecutorUtil.defaultExecutor, seqs);
    return msg.seq;
  }

  /**
   * Reloads the latest page and the @ list. Conference chats then refresh their contacts, and
   * group chats refresh their discussion.
   */
  public void refreshMessages() {
    new ChatRoomDataTask(ChatRoomDataTask.REFRESH_MESSAGES, chatSession).executeOnExecutor(
        ExecutorUtil.defaultExecutor, 0L, 0L);
    loadAtMessages();

    if (chatSession.isConfType()) {
      int conversationId = chatSession.getIntSessionId();
      new ConferenceContactTask(conversationId, null).executeOnExecutor(ExecutorUtil.defaultExecutor);
    } else if (chatSession.isGroupType()) {
      requestDiscussion();
    }
  }

  private void refreshMenuCount() {
  }

  private void clearMessageCache() {
    // Skipped before initListener has created the adapter.
    if (adapter != null) {
      ExecutorUtil.execute(new ChatRoomCacheRunnable(this));
    }
  }

  final void updateWatermark() {
    // The watermark with the user's real name shows only when the loaded discussion has archived
    // equal to 1. Every other case clears the background.
    Contacter contacter = SessionManager3.getInstance().getLoginUser();
    if (contacter != null && !TextUtils.isEmpty(contacter.realName)) {
      if (chatDiscussion != null && chatDiscussion.archived == 1) {
        WatermarkUtil.setWatermarkBackground(this, rootView, contacter.realName);
        return;
      }
    }
    rootView.setBackgroundDrawable(null);
  }

  public void setMultiChooseMode(boolean multiChoose) {
    // In multi-select, the selection bar replaces the input bar, and the keyboard and panels
    // close.
    adapter.setSelectionMode(multiChoose);
    multiChooseView.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
    actionBar.setVisibility(multiChoose ? View.GONE : View.VISIBLE);
    if (multiChoose) {
      hideInputMethodPanel();
      hideBottomPanel();
    }
  }

  private void setBottomBarVisible(boolean visible) {
    if (bottomBar != null) {
      bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  private class BbsMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      switch (action) {
        case "com.sellelor.uc.action.bbsAckMsg":
          break;
        case "com.sellelor.uc.action.bbsDelMsg":
          break;
        default:
          break;
      }
    }
  }

  /**
   * Single receiver for all chat actions. It dispatches on the action string and runs on the main
   * thread like any receiver registered without a handler.
   */
  class ChatRoomCardHolder extends BroadcastReceiver {
    final ChatRoomActivity activity = ChatRoomActivity.this;

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      LogUtil.info(TAG, "onReceive-> action = " + action);
      // A new message shows the reminder only when it comes from someone else and the list does
      // not already show every row. With 8 rows all visible, 7 - 0 equals 8 - 1, so no reminder
      // appears.
      if ("com.sellelor.uc.action.newmsg".equals(action)) {
        newMsgReceived++;
        Message msg = (Message) intent.getSerializableExtra("extra_message");
        if (!msg.isFromSelf()
            && (listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() != adapter.getCount() - 1)) {
          if (!atBottom
              || (atBottom && listView.getLastVisiblePosition() != (ChatRoomActivity.this.adapter.getCount() - 1))) {
            showNewMsgRemind();
          }
        }
        // The transceiver adds the message to the list. An @ to the current user is marked read at
        // once, since the chat is open.
        chatController2.onNewMsgReceive(msg);
        markAtMessageRead(chatSession.sessionId, msg, false);
        Object content = msg.getContent();
        if (content instanceof TextContent) {
          TextContent textContent = (TextContent) content;
          if (textContent.getType() == TextContentType.OAText.getValue()) {
            refreshMenuCount();
            LogUtil.info(TAG, "onReceive-> oa msg, getMenuCount() executed.");
          }
        }

      } else if ("com.sellelor.uc.action.refreshChatRoomUnreadCount".equals(action)) {
        // Refreshes the read state of one message already in the list.
        Message msg = (Message) intent.getSerializableExtra("extra_message");

        if (null != adapter)
          adapter.updateReadStatus(msg);

        markAtMessageRead(chatSession.sessionId, msg, false);
      } else if ("com.sellelor.uc.action.refreshMsgList".equals(action)) {
        refreshMessages();
      } else if ("com.sellelor.uc.action.refreshChatRoom".equals(action)) {
        refreshMessages();
      } else if ("com.sellelor.uc.action.clearMsg".equals(action)) {
        adapter.clear();
        refreshMessages();
      } else if ("com.sellelor.uc.action.ack".equals(action)) {
        Message ack = (Message) intent.getSerializableExtra("extra_message");
        chatController2.onAckMsgReceive(ack);
      } else if ("com.sellelor.uc.action.fileStateMsg".equals(action)) {
        Message stateMsg = (Message) intent.getSerializableExtra("extra_message");
        chatController2.onFTStateMsgReceive(stateMsg);
      } else if ("com.sellelor.uc.action.confStateChange".equals(action)
          || "com.sellelor.uc.action.confForward".equals(action) || "com.sellelor.uc.action.confUpdate".equals(action)
          || "com.sellelor.uc.action.confInvite".equals(action)) {
        dispatchConfAction(context, intent, action);
      } else if ("com.sellelor.uc.action.titleUpdate".equals(action)) {
        // Titles for other sessions and empty titles are ignored.
        long sessionId = intent.getLongExtra("extra_session_id", 0);
        if (sessionId == chatSession.sessionId) {
          String title = intent.getStringExtra("extra_session_title");
          if (!TextUtils.isEmpty(title)) {
            chatSession.title = title;
            titleView.setText(title);
          }
        }
      } else if ("com.sellelor.uc.action.refreshConversation".equals(action)) {
        long sessionId = intent.getLongExtra("extra_session_id", 0);
        if (chatSession != null && chatSession.sessionId == sessionId) {
          chatSession.conversation = intent.getIntExtra("extra_conversation", 0);
        }
      } else if ("com.sellelor.uc.action.cardUpdate".equals(action)) {
        onCardUpdate(context, intent);
      } else if ("com.sellelor.uc.action.groupUpdate".equals(action)) {
        processGroupMember((Message) intent.getSerializableExtra("extra_message"));
      } else if ("com.sellelor.uc.action.ucasReconnect".equals(action)) {
        refreshMessages();
      } else if ("com.sellelor.uc.action.revocation".equals(action)) {
        long sessionId = intent.getLongExtra("extra_session_id", 0);
        long seq = intent.getLongExtra("seq", 0);
        removeMessageBySeq(sessionId, seq);
      } else if ("com.sellelor.uc.action.newmsgnumber".equals(action)) {

      } else if ("com.sellelor.uc.action.atMsgReaded".equals(action)) {
        // The extra holds the id of the @ message that was read, which is taken off the tips list.
        removeAtMessage(intent.getLongExtra("extra_at_message", 0L));
      } else if ("com.sellelor.uc.action.querycontacter".equals(action)) {
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      } else if ("com.sellelor.uc.action.groupproperties_notify".equals(action)) {
        // Applies only to this group and only when the discussion's version equals the current
        // user id. It shows the invite-limit bar and stores the admin-only-invite flag.
        GroupPropertiesContent content =
            (GroupPropertiesContent) intent.getSerializableExtra("extra_data");
        if (chatDiscussion != null && chatDiscussion.discussionId == content.getGroupid()
            && chatDiscussion.version == SessionManager3.getInstance().getUserId()) {
          reachCountLayout.setVisibility(content.reachCountLimit == 1 ? View.VISIBLE : View.GONE);
          chatDiscussion.sessionFlag = content.onlyAdmininvite;
        }
      } else if ("com.sellelor.uc.action.forward".equals(action)) {
        setMultiChooseMode(false);
      } else if ("com.sellelor.uc.action.group_watermark_notify".equals(action)) {
        GroupWatermarkNotifyContent content =
            (GroupWatermarkNotifyContent) intent.getSerializableExtra("extra_data");
        if (chatDiscussion != null && chatDiscussion.discussionId == content.getGroupid()) {
          chatDiscussion.archived = content.watermark;
          updateWatermark();
        }
      } else if ("com.sellelor.uc.action.nodisturb".equals(action)) {
        int discussionId = intent.getIntExtra("extra_group_id", 0);
        if (null != chatSession && chatSession.getToId() == discussionId) {
          boolean isNodisturb = intent.getBooleanExtra("extra_no_disturb", false);
          noDisturbIcon.setVisibility(isNodisturb ? View.VISIBLE : View.GONE);
        }
      } else if ("com.sellelor.uc.action.redoTranslateMsg".equals(action)
          || "com.sellelor.uc.action.voice2TxtMsg".equals(action)) {
        Message message = (Message) intent.getSerializableExtra("extra_message");
        boolean retrun = intent.getBooleanExtra("extra_is_return", false);
        if (message != null && adapter != null && adapter.containsMessage(message)) {
          if (retrun) {
            Message sourceMessage = adapter.findMessageById(message.seq);
            if (sourceMessage != null && sourceMessage.fileTransferState != 0) {
              sourceMessage.fileTransferState = message.fileTransferState;
              sourceMessage.localFilePath = message.localFilePath;
              adapter.notifyDataSetChanged();
            }
          } else {
            if ("com.sellelor.uc.action.voice2TxtMsg".equals(action)) {
              new VoiceToTextTask(0, ChatRoomActivity.this, adapter, message)
                  .executeOnExecutor(ExecutorUtil.cachedThreadPool);
            } else if ("com.sellelor.uc.action.redoTranslateMsg".equals(action)) {
              new MessageTranslateTask(0, ChatRoomActivity.this, adapter,
                  message).executeOnExecutor(ExecutorUtil.cachedThreadPool);
            }
          }
        }
      }
    }

    private void onCardUpdate(Context context, Intent intent) {
      // The user id is the trailing id of the data URI. A group chat updates through a background
      // task with that user and the group id.
      Uri uri = intent.getData();
      int userId = (int) ContentUris.parseId(uri);
      int target = chatSession.getIntSessionId();
      if (chatSession.isContactType()) {
        if (userId == target) {
          adapter.notifyDataSetChanged();
        }
      } else if (chatSession.isGroupType()) {
        new ChatRoomCardUpdateTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor, userId, target);
      }
    }

    /**
     * Every membership change reloads the chat target in mode 5 (LOAD_CHATTO), which reruns
     * checkMsgSendPermission. Changes that affect the current user also switch the input bar at
     * once.
     */
    private void processGroupMember(Message msg) {
      if (msg == null) {
        LogUtil.error(TAG, "processGroupMemberQuit->msg is null", msg);
        return;
      }

      int userId = SessionManager3.getInstance().getUserId();

      Object content = msg.content;
      if (content instanceof GroupMemberDelContent) {
        new ChatRoomDataTask(5, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, 0L);

        GroupMemberDelContent delContent = (GroupMemberDelContent) msg.content;
        if (delContent.memberId == userId) {
          LogUtil.info(TAG, "current login user quit the group[%d]", delContent.groupid);
          setBottomBarVisible(false);
          String text = MessageStringUtil.getChatQuitToastMsg(ChatRoomActivity.this, chatSession.type);
          DialogUtil2.showToastWithContext(text, ChatRoomActivity.this, true);
        }
      } else if (content instanceof GroupMemberAddContent) {
        new ChatRoomDataTask(5, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, 0L);

        GroupMemberAddContent addContent = (GroupMemberAddContent) msg.content;
        // The input returns only if the current user is in the added member list.
        for (GroupMemberInfo member : addContent.memberList) {
          if (member.memberId == userId) {
            LogUtil.info(TAG, "current login user was invited in the group[%d]", addContent.groupid);
            setBottomBarVisible(true);
            break;
          }
        }
      } else if (content instanceof DiscussionClose) {
        new ChatRoomDataTask(5, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, 0L);

        LogUtil.info(TAG, "processGroupClose->group end: %d", msg.to.userID);
        setBottomBarVisible(false);
      } else if (content instanceof GroupMemberKickContent) {
        new ChatRoomDataTask(5, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, 0L);

        LogUtil.info(TAG, "processMemberKick->%s", msg.content);
        GroupMemberKickContent kickContent = (GroupMemberKickContent) msg.content;
        if (kickContent == null || kickContent.memberList == null) {
          LogUtil.info(TAG, "processMemberKick->invalid param of content: %s", kickContent);
          return;
        }

        if (kickContent.memberList.contains(userId)) {// 当前用户被踢
          LogUtil.info(TAG, "processMemberKick->current user has been kicked from group");
          setBottomBarVisible(false);
        }
      }
    }

    private void dispatchConfAction(Context context, Intent intent, String action) {
      // Routes the four conference actions. State changes and invites update sending, while
      // forwards and updates reload the chat target.
      if (CollectionUtil.isNullOrEmpty(action)) {
        return;
      }
      if (action.equals("com.sellelor.uc.action.confStateChange")) {
        onConfStateChanged(context, intent);
      } else if (action.equals("com.sellelor.uc.action.confInvite")) {
        onConfInvite(context, intent);
      } else if (action.equals("com.sellelor.uc.action.confForward")
          || action.equals("com.sellelor.uc.action.confUpdate")) {
        new ChatRoomDataTask(5, chatSession).executeOnExecutor(ExecutorUtil.defaultExecutor, 0L, 0L);
      }
    }

    private void onConfInvite(Context context, Intent intent) {
      // An invite lets the user send again.
      chatSession.noSendMsg = false;
      setBottomBarVisible(true);

    }

    private void onConfStateChanged(Context context, Intent intent) {
      // State 5 ends sending. The handler message goes out only when noSendMsg flips, so repeated
      // broadcasts post it once.
      int state = intent.getIntExtra("extra_conf_state", 0);
      if (5 == state) {
        if (!chatSession.noSendMsg) {
          chatSession.noSendMsg = true;
          android.os.Message message = new android.os.Message();
          message.what = confEndMsgWhat;
          handler.sendMessage(message);
        }
        setBottomBarVisible(false);
      }
    }

    /**
     * Finds the entry by indexOf with a probe AtMessage that carries only msgId, so the match
     * depends on AtMessage.equals. The tips bar hides once the list is empty.
     */
    private void removeAtMessage(long sessionId) {
      if (CollectionUtil.isEmpty(atMessages)) {
        return;
      }
      AtMessage atMessage = new AtMessage();
      atMessage.msgId = sessionId;
      int pos = atMessages.indexOf(atMessage);
      if (pos >= 0) {
        atMessages.remove(pos);
        if (CollectionUtil.isEmpty(atMessages)) {
          rightTips.setVisibility(View.GONE);
        } else {
          rightTips.setVisibility(View.VISIBLE);
          rightTips.setAtMessageList(atMessages);
        }
      }
    }
  }

  /**
   * Applies removals (what 11) and updates (what 12) to the adapter, with msg.obj cast to Message.
   */
  class ChatRoomHandler extends Handler {
    @Override
    public void handleMessage(android.os.Message msg) {
      if (msg == null) {
        return;
      }

      super.handleMessage(msg);
      int what = msg.what;
      Message message = (Message) msg.obj;
      switch (what) {
        case 11:
          if (adapter != null && adapter.containsMessage(message)) {
            adapter.removeMessage(message);
          }
          break;
        case 12:
          if (adapter != null) {
            adapter.updateMessage(message);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Background loader for every list refresh. The mode picks the work, params carry two timestamps
   * plus an optional count, and onProgressUpdate applies each published step on the UI thread.
   */
  class ChatRoomDataTask extends AsyncTask<Long, Object, ReturnMessage> {
    final ChatRoomActivity activity = ChatRoomActivity.this;
    /**
     * Load modes and PUBLISH_ codes share one number space. Elsewhere 12 stands for
     * LOAD_SESSION_MSG and 5 for LOAD_CHATTO.
     */
    private static final int LOAD_HISTORY = 2;
    private static final int LOAD_INIT = 3;
    private static final int REFRESH_MESSAGES = 4;
    private static final int LOAD_CHATTO = 5;

    private static final int PUBLISH_UPDATE_CHATTO = 6;
    private static final int PUBLISH_LOAD_DRAFT = 7;
    private static final int PUBLISH_LOAD_HISTORY = 8;
    private static final int LOAD_AT_MSG = 9;
    private static final int REFRESH_MENU = 10;
    private static final int PUBLISH_UPDATE_NEWCOUNT = 11;

    private static final int LOAD_SESSION_MSG = 12;
    private static final int LOAD_AT_MSG_HISTORY = 13;
    private static final int LOAD_FROM_MESSAGE = 14;
    private static final int LOAD_SESSION_MSG_REVERSE = 15;

    private int mode;
    private ChatRoomSession session;
    private AtMessage atMessage;

    public ChatRoomDataTask(int mode, ChatRoomSession session) {
      this.mode = mode;
      this.session = session;
      // Runs on the UI thread at construction, so building any task ends the pending-scroll block.
      scrollPending = false;
    }

    public ChatRoomDataTask(int mode, ChatRoomSession session, AtMessage atMessage) {
      this(mode, session);
      this.atMessage = atMessage;
    }

    @Override
    protected ReturnMessage doInBackground(Long... params) {

      // Every mode needs at least two params, even modes that ignore them.
      if (params == null || params.length < 2) {
        LogUtil.e(TAG, "dataLoad->invalid params: %s", params.toString());
        return new ReturnMessage(101);
      }

      ReturnMessage returnValue = null;
      switch (mode) {
        case LOAD_HISTORY:
        case LOAD_SESSION_MSG:
        case LOAD_AT_MSG_HISTORY:
          returnValue = loadHistory(params);
          break;
        // The initial load publishes the chat target and the draft first, then falls into the
        // message load below.
        case LOAD_INIT:
          returnValue = loadChatTarget();
          publishProgress(PUBLISH_UPDATE_CHATTO, returnValue);
          returnValue = loadDraft();
          publishProgress(PUBLISH_LOAD_DRAFT, returnValue);
          // falls through to the initial message load
        case REFRESH_MESSAGES:
          // The lock is this task object, so it only orders work within this task.
          synchronized (this) {
            returnValue = loadInit(params);
          }
          break;
        case LOAD_CHATTO:
          returnValue = loadChatTarget();
          publishProgress(PUBLISH_UPDATE_CHATTO, returnValue);
          break;
        case LOAD_AT_MSG:
        case REFRESH_MENU:
          returnValue = loadAtMessages();
          break;
        case LOAD_FROM_MESSAGE:
          returnValue = loadHistoryReserve(params[0], true);
          break;
        case LOAD_SESSION_MSG_REVERSE:
          returnValue = loadHistoryReserve(params[0], false);
          break;
        default:
          returnValue = new ReturnMessage(-1);
          break;
      }

      return returnValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onProgressUpdate(Object... values) {
      // values[0] is the PUBLISH_ code and values[1] the result. Anything that is not a
      // ReturnMessage becomes a failed result.
      if (values == null || values.length < 2) {
        LogUtil.error(TAG, "onProgressUpdate->unknown values: %s", values);
        return;
      }

      int type = 0;
      if (values[0] instanceof Integer) {
        type = (Integer) values[0];
      }

      ReturnMessage returnValue = null;
      if (values[1] instanceof ReturnMessage) {
        returnValue = (ReturnMessage) values[1];
      } else {
        returnValue = new ReturnMessage(-1);
      }

      switch (type) {
        case PUBLISH_UPDATE_NEWCOUNT:
          // The count tip shows only when unread messages exceed what is loaded and more than 6
          // rows are loaded.
          if (newMsgCount > adapter.getCount() && adapter.getCount() > 6) {
            newMsgCountTip.setMsgCount(newMsgCount);
          }
          break;
        case PUBLISH_UPDATE_CHATTO:
          if (returnValue.isSuccess()) {
            onChatTargetLoaded(returnValue.body);
          } else {
            LogUtil.error(TAG, "onProgressUpdate->load chatto information failure, errorCode = %d",
                returnValue.errorCode);
          }
          break;
        case PUBLISH_LOAD_DRAFT:
          if (returnValue.isSuccess()) {
            showDraft((SessionInfo) returnValue.body);
          } else {
            LogUtil.e(TAG, "onProgressUpdate->load draft failure,errorCode = %d", returnValue.errorCode);
          }
          break;
        case PUBLISH_LOAD_HISTORY:
          List<Message> data = null;
          if (returnValue.isSuccess()) {
            if (returnValue.body instanceof List<?>) {
              data = (List<Message>) returnValue.body;
            }
          }
          // Passes all values on so that handleLoadResult can read the third one, the maxSync
          // published by loadHistory.
          handleLoadResult(data, values);
          break;
        default:
          break;
      }
    }

    @Override
    protected void onCancelled() {
      // Cancelled tasks reset the shared flags too, so loadingHistory cannot stay true.
      resetTaskState();
      super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
      // History modes show the top loading bar and set loadingHistory. The reverse load shows the
      // bottom bar.
      if (mode == LOAD_HISTORY) {
        loadingHistory = true;
        showLoadingBar();
      } else if (mode == LOAD_SESSION_MSG_REVERSE) {
        showBottomLoading();
      } else if (mode == LOAD_SESSION_MSG || mode == LOAD_AT_MSG_HISTORY) {
        loadingHistory = true;
        showLoadingBar();
      }
      // Overwrites any earlier reference, so onDestroy cancels only the newest task.
      currentTask = this;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(ReturnMessage returnValue) {
      // After the first page, the transceiver processes the launching intent.
      if (mode == LOAD_INIT) {
        if (chatController2 != null) {
          chatController2.handleIntent(getIntent());
        } else {
          LogUtil.e(TAG, "onPostExecute->invalid chatTran null, Maybe activity already destroyed");
        }
      } else if (mode == LOAD_AT_MSG) {
        if (returnValue == null) {
          return;
        }

        if (!returnValue.isSuccess()) {
          return;
        }
        atMessages = (List<AtMessage>) returnValue.body;
        if (CollectionUtil.isEmpty(atMessages)) {
          rightTips.setVisibility(View.GONE);
        } else {
          rightTips.setAtMessageList(atMessages);
          adapter.setAtMessages(atMessages);
          adapter.notifyDataSetChanged();
        }
      } else if (mode == REFRESH_MENU) {
        if (returnValue.isSuccess() && returnValue.body instanceof JSONObject) {
          JSONObject obj = (JSONObject) returnValue.body;
          totalCount = obj.optInt("total");
          bbsCount = obj.optInt("bbs");
          taskCount = obj.optInt("task");
          formCount = obj.optInt("form");
          if (moreMenu != null) {
            PopupWindow window = moreMenu.getPopupWindow();
            if (window != null && window.isShowing()) {
              window.dismiss();
              moreMenu.setBbsCount(bbsCount);
              moreMenu.showAt(topBar);
            }
          }

          if (totalCount > 0) {
            moreButton.setImageResource(R.drawable.more_new);
          } else {
            moreButton.setImageResource(R.drawable.more);
          }
        }
      } else if (mode == LOAD_FROM_MESSAGE) {
        loadingHistory = false;
        hasMoreHistory = true;
        hideLoading();
        applyMessages(returnValue, false);
      } else if (mode == LOAD_SESSION_MSG_REVERSE) {
        loadingHistory = false;
        hideBottomLoading();
        if (returnValue.isSuccess()) {
          List<Message> reverseData = null;
          if (returnValue.body instanceof List<?>) {
            reverseData = (List<Message>) returnValue.body;
          }
          if (reverseData == null || reverseData.isEmpty()) {
            if (newMsgRemindView.getVisibility() == View.VISIBLE) {
              newMsgRemindView.setVisibility(View.GONE);
            }
          } else {
            // Transcript mode is disabled so that appending does not pull the view to the end. A
            // page shorter than 12 means the newest message has been reached.
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
            adapter.appendMessages(reverseData);
            if (reverseData.size() < 12) {
              hasMoreHistory = false;
              if (newMsgRemindView.getVisibility() == View.VISIBLE) {
                newMsgRemindView.setVisibility(View.GONE);
              }
            }
          }
        }
      }
      // Runs for every mode and frees the session reference once the task is done.
      resetTaskState();
    }

    @SuppressWarnings("unchecked")
    private boolean applyMessages(ReturnMessage returnValue, boolean reverseData) {
      List<Message> data = null;
      if (returnValue != null && returnValue.isSuccess() && returnValue.body instanceof List<?>) {
        data = (List<Message>) returnValue.body;
      }

      if (returnValue == null || !returnValue.isSuccess() || data == null || data.isEmpty()) {
        return false;
      }
      if (reverseData) {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter.setMessages(data);
        if (data.size() > 6)
          listView.setStackFromBottom(true);
        listView.postDelayed(new ChatRoomScrollTask(this), 300L);
      } else {
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setStackFromBottom(false);
        adapter.setMessages(data);
        listView.setSelection(0);
      }
      return true;
    }

    /**
     * Restores the saved draft text and its @ message ids into the input.
     */
    private void showDraft(SessionInfo sessionInfo) {
      if (sessionInfo == null) {
        return;
      }

      actionBar.setChatMsgTVText(sessionInfo.lastDraft, sessionInfo.getAtMsgIds());
    }

    /**
     * Stores the loaded target on the session. For groups it also updates the title, the
     * no-disturb icon, the invite-limit bar and the watermark before the send check.
     */
    private void onChatTargetLoaded(Object chatToObj) {
      if (chatToObj == null) {
        LogUtil.error(TAG, "onChatToLoad->invalid chatToObj null");
        return;
      }

      session.setTarget(chatToObj);

      if (session.isGroupType() && chatToObj instanceof Discussion) {
        chatDiscussion = (Discussion) chatToObj;
        if (TextUtils.isEmpty(chatSession.title) && !TextUtils.isEmpty(chatDiscussion.name)) {
          chatSession.title = chatDiscussion.name;
          titleView.setText(chatSession.title);
        }
        // state 1 shows the no-disturb icon.
        if (chatDiscussion.state == 1) {
          noDisturbIcon.setVisibility(View.VISIBLE);
        } else {
          noDisturbIcon.setVisibility(View.GONE);
        }
        boolean inviteLimit = chatDiscussion.unreadMessages == 1
            && chatDiscussion.version == SessionManager3.getInstance().getUserId();
        reachCountLayout.setVisibility(inviteLimit ? View.VISIBLE : View.GONE);
        updateWatermark();
      }

      updateUnreadCount(session.getMemberCount());
      checkMsgSendPermission();
    }

    /**
     * Despite its name, the argument is the member count. Non-contact chats set the message flag
     * to members minus one, so a group of 5 gets 4, and countView stays hidden in every branch.
     */
    private void updateUnreadCount(int unreadCount) {
      if (unreadCount > 0) {
        if (session.isContactType()) {
          countView.setVisibility(View.GONE);
        } else if (session.isChatRoomType()) {
          chatController2.setMsgFlag(unreadCount - 1);
          countView.setVisibility(View.GONE);
        } else if (session.isConfType()) {
          chatController2.setMsgFlag(unreadCount - 1);
          countView.setVisibility(View.GONE);
        } else {
          chatController2.setMsgFlag(unreadCount - 1);
          countView.setText(getString(R.string.contact_count_2, unreadCount));
          countView.setVisibility(View.GONE);
        }
      } else {
        countView.setVisibility(View.GONE);
      }
    }

    @SuppressWarnings("unchecked")
    private ReturnMessage loadChatTarget() {
      int target = chatSession.getIntSessionId();
      Object chatTarget = null;
      if (chatSession.isContactType()) {
        chatTarget = ContacterManager.getInstance().findContacter(target);
        if (chatTarget == null) {// not found locally, fetch from server
          int[] uids = new int[1];
          uids[0] = target;
          ReturnMessage result = ContacterRequester.getInstance().getContacterStatusList(uids, 1);
          if (result.isSuccess()) {
            List<Contacter> selectedList = (List<Contacter>) result.body;
            if (!selectedList.isEmpty()) {
              chatTarget = selectedList.get(0);
              ChatRoomActivity.this.chatSession.closed = true;
            }
          }
        }

        if (chatTarget == null) {
          LogUtil.error(TAG, "loadChatToObj->contacter is null:" + target);
          chatTarget = null;
        }
      } else if (chatSession.isGroupType()) {
        DiscussionManager discussionMgr = DiscussionManager.getInstance();
        chatTarget = discussionMgr.getCachedDiscussion(target);
      } else if (chatSession.isConfType()) {
        // A conference chat loads the conference locally, then fetches its related discussion. If
        // that discussion has no-disturb on, a UI task runs while the activity is alive.
        ConferenceManager2 confMgr = ConferenceManager2.getInstance();
        chatTarget = confMgr.getConferenceFromLocal(target, 0L);
        if (chatTarget != null) {
          ReturnMessage returnMessage = DiscussionManager.getInstance().fetchDiscussion(
              ((Conference) chatTarget).relateDiscussionId, 0);
          if (returnMessage != null && returnMessage.isSuccess()) {
            Object value = returnMessage.body;
            if (value instanceof Discussion && ((Discussion) value).isNoDisturb()
                && !ViewUtil2.isActivityFinished(ChatRoomActivity.this)) {
              ChatRoomActivity.this.runOnUiThread(new ChatRoomUnreadTask(this));
            }
          }
        }
      }

      // Success carries the target in the body. A missing target fails with -1, so
      // onProgressUpdate only logs it.
      return chatTarget == null ? new ReturnMessage(-1) : new ReturnMessage(0, null, chatTarget);
    }

    private ReturnMessage loadAtMessages() {
      AtMessageManager manager = AtMessageManager.getInstance();
      return manager.loadAtMessages(chatSession.sessionId, chatSession.getToId());
    }

    private ReturnMessage loadDraft() {
      // A successful read with no stored session info counts as a failure, so no empty draft is
      // shown.
      ReturnMessage msg = SessionManager2.getSessionStore().getSessionInfo(session.sessionId);
      if (null != msg && msg.isSuccess() && msg.body == null)
        msg = new ReturnMessage(-1);

      return msg;

    }

    @SuppressWarnings("unchecked")
    private ReturnMessage loadHistoryReserve(long beginTime, boolean isPre) {

      long minSync = SessionManager2.getTimestampDao().queryFirst('t', chatSession.sessionId, beginTime, 0L, (byte) 1, 1, false);
      long maxSync = SessionManager2.getTimestampDao().queryFirst('t', chatSession.sessionId, beginTime, 0L, (byte) 0, 1, false);
      int loginUserId = SessionManager3.getInstance().getUserId();
      // no local message around beginTime, fetch from server directly
      boolean needMore = minSync == 0 && maxSync == 0;
      ReturnMessage msg;
      // With a gap between the two stamps, or none stored, the page comes from the server first
      // and is then read back locally up to the next stamp.
      if (minSync > 0 && maxSync > minSync || needMore) {
        msg =
            MessageRequester.getInstance().requestMessageList(loginUserId, chatSession.getToId(), 1, beginTime, minSync,
                1, 12, 1, isPre);
        if (msg.isSuccess()) {
          if (needMore && msg.body instanceof Integer) {
            Integer value = (Integer) msg.body;
            // Server body 0 means there are no further messages, so loading newer pages stops.
            if (value.intValue() == 0) {// server has no more msg
              hasMoreHistory = false;
              startFromSeq = false;
              return msg;
            }
          }
          msg = queryMessages(beginTime, SessionManager2.getTimestampDao().queryFirst('t', chatSession.sessionId, beginTime, 0L, (byte) 0, 1, false), 12, false);
        } else {
          LogUtil.e(TAG, "loadHistoryReserve -> server load at msg fail :" + beginTime + "end time :" + minSync
              + ",init :" + isPre);
        }
      } else {
        // Otherwise the page is read locally. A short forward page is topped up from the server
        // between stamps, or from the stored tail.
        msg = queryMessages(beginTime, maxSync, 12, false);
        if (msg.isSuccess()) {
          List<Message> data = (List<Message>) msg.body;
          if (data.size() < 12 && !isPre) {
            long minTimestamp = SessionManager2.getTimestampDao().queryFirst('t', chatSession.sessionId, maxSync, 0L, (byte) 1, 1, false);
            if (minTimestamp > 0) {// request more msg from server
              ReturnMessage serverLoadMsg =
                  MessageRequester.getInstance().requestMessageList(loginUserId, chatSession.getToId(), 1, maxSync,
                      minTimestamp, 1, 12, 1, false);
              if (serverLoadMsg.isSuccess()) {
                ReturnMessage localLoadMsg = queryMessages(maxSync, minTimestamp, 12 - data.size(), false);
                if (localLoadMsg.isSuccess()) {
                  data.addAll((List<Message>) localLoadMsg.body);
                } else {
                  LogUtil.e(TAG, "loadHistoryReserve -> local load more msg fail :" + maxSync
                      + "end time :" + minTimestamp + ",init :" + isPre);
                }
              } else {
                LogUtil.e(TAG, "loadHistoryReserve -> server load more msg fail :" + maxSync
                    + "end time :" + minTimestamp + ",init :" + isPre);
              }
            } else {// the last page of messages
              ReturnMessage localLoadMsg = queryMessages(maxSync, 0L, 12, false);
              if (localLoadMsg.isSuccess()) {
                data.addAll((List<Message>) localLoadMsg.body);
                // A forward page still shorter than 12 after the tail read ends paging, and
                // startFromSeq is cleared.
                if (data.size() < 12) {
                  LogUtil.info(TAG, "loadHistoryReserve -> load new msg");
                  if (isPre) {
                    msg = queryMessages(0L, 0L, 12, true);
                  } else {
                    hasMoreHistory = false;
                    startFromSeq = false;
                  }
                }
              }
            }
          }
        } else {
          LogUtil.e(TAG, "loadHistoryReserve -> local load at msg fail :" + beginTime + " ,maxServerTime :"
              + maxSync + "/" + isPre);
        }
      }
      return msg;
    }

    /**
     * Reads up to limit messages between start and end for this session's message types. clear is
     * passed through to getMsgList.
     */
    private ReturnMessage queryMessages(long start, long end, int limit, boolean clear) {
      return SessionMgr.getInstance().getMsgList(chatSession.sessionId, session.getConfMessageTypes(), start, end, 1,
          limit, clear);
    }

    private ReturnMessage loadInit(Long... params) {
      // Publishes the local page at once, then may pull from the server and publish a second page,
      // so handleLoadResult can run twice for one task.
      long start = params[0];
      long end = params[1];
      ReturnMessage returnValue = queryLocal(start, end);

      publishProgress(PUBLISH_LOAD_HISTORY, returnValue);

      boolean isSessionRead = SessionMgr.getInstance().isSessionRead(session.sessionId);

      // Groups as (unread and not synced) or not on Wi-Fi, so any non-Wi-Fi network always pulls.
      if (!isSessionRead && !session.isSynced(false) || NetworkUtil.getNetworkType() != NetworkUtil.TYPE_WIFI) {

        long minTimestamp = SessionManager2.getTimestampDao().queryAt('t', session.sessionId, 0L, 0L, (byte) 0, 1);
        int loginUserId = SessionManager3.getInstance().getUserId();
        returnValue =
            SessionMgr.getInstance().pullUpdateMsgById(loginUserId, session.getToId(),
                toMessageType(session.type), minTimestamp, 0L, 1, 12);
        // A successful pull marks the session read. Only a positive pulled count, read from the
        // Integer body, triggers a second local query.
        if (returnValue.isSuccess()) {
          SessionMgr.getInstance().setReadState(session.sessionId, true);
          if (((Integer) returnValue.body) > 0) {
            returnValue = queryLocal(start, end);
            publishProgress(PUBLISH_LOAD_HISTORY, returnValue);
          }
        } else {
          LogUtil.e(TAG, "loadInit->pull update msg failure, invalid errorCode = %d", returnValue.errorCode);
        }
      }
      // The value 0 is not a ReturnMessage, so onProgressUpdate turns it into a failed result.
      // PUBLISH_UPDATE_NEWCOUNT only reads newMsgCount and the adapter size.
      publishProgress(PUBLISH_UPDATE_NEWCOUNT, 0);

      SessionMgr.getInstance().refreshSessionAsync(session.sessionId);

      // onPostExecute ignores this value for the initial and refresh modes. The list was already
      // filled through progress updates.
      return returnValue;
    }

    private ReturnMessage queryLocal(long start, long end) {
      // The first page is fixed at 12 messages.
      ReturnMessage returnValue =
          SessionMgr.getInstance().getMsgList(session.sessionId, session.getConfMessageTypes(), start, end, 1, 12);
      return returnValue;
    }

    @SuppressWarnings("unchecked")
    private ReturnMessage loadHistory(Long... params) {
      long maxSync = params[0];
      long minSync = params[1];
      long minTimestamp = 0;
      // One past the bound, so the stamp lookup includes the bound itself.
      if (minSync > 0) {
        minTimestamp = minSync + 1;
      }

      int count = 12;
      if (params.length > 2) {
        count = params[2].intValue();
      }

      long maxServerTime = SessionManager2.getTimestampDao().queryAt('t', session.sessionId, 0L, minTimestamp, (byte) 1, 1);
      LogUtil.info(TAG, "loadHistory->serverEndTime = %d, endTime = %d,startTime = %d,pagesize = %d", maxServerTime,
          minSync, maxSync, count);

      ReturnMessage returnValue = null;
      int reqCount = 0;

      // Messages newer than maxServerTime are read locally first, and reqCount records how many
      // were found. Without a stamp, the oldest result or the bound takes its place.
      if (minSync > maxServerTime) {
        if (maxSync > maxServerTime) {
          returnValue =
              SessionMgr.getInstance().getMsgList(session.sessionId, session.getConfMessageTypes(), maxSync, minSync,
                  1, count);
          publishProgress(PUBLISH_LOAD_HISTORY, returnValue, maxSync);
          return returnValue;
        }

        returnValue =
            SessionMgr.getInstance().getMsgList(session.sessionId, session.getConfMessageTypes(), maxServerTime,
                minSync, 1, count);
        if (returnValue.isSuccess()) {
          List<Message> seqList = (List<Message>) returnValue.body;
          reqCount = seqList.size();
          // A missing stamp falls back to the oldest returned timestamp, or to the bound when
          // nothing came back.
          if (maxServerTime <= 0) {
            maxServerTime = reqCount > 0 ? seqList.get(reqCount - 1).timestamp : minSync;
          }
        } else {
          reqCount = 0;
          if (maxServerTime <= 0) {
            maxServerTime = minSync;
          }
        }
      }

      // A short local result is filled by pulling history from the server, then re-reading
      // locally. With count 12 and 5 found locally, up to 7 more are appended.
      if (reqCount < count && maxServerTime > 0) {
        long requestMin = SessionManager2.getTimestampDao().queryAt('t', session.sessionId, 0L, maxServerTime, (byte) 0, 1);
        int userId = SessionManager3.getInstance().getUserId();
        ReturnMessage reqMsgList = SessionMgr.getInstance().pullHistoryMsg(session.sessionId, userId,
            session.getToId(), toMessageType(session.type), maxSync > requestMin ? maxSync : requestMin,
            maxServerTime, 1, count);
        if (reqMsgList.isSuccess()) {
          requestMin = SessionManager2.getTimestampDao().queryAt('t', session.sessionId, 0L, maxServerTime, (byte) 1, 1);
          ReturnMessage msg =
              SessionMgr.getInstance().getMsgList(session.sessionId, session.getConfMessageTypes(), requestMin,
                  maxServerTime, 1, count - reqCount);
          if (reqCount > 0) {
            if (msg.isSuccess()) {
              List<Message> dataList = (List<Message>) msg.body;
              ((List<Message>) returnValue.body).addAll(dataList);
            }
          } else {
            returnValue = msg;
          }
        } else if (reqCount <= 0) {
          returnValue = reqMsgList;
        }
      }

      // maxSync travels as the third progress value, which LOAD_AT_MSG_HISTORY compares with the
      // first seq.
      publishProgress(PUBLISH_LOAD_HISTORY, returnValue, maxSync);

      return returnValue;
    }

    @SuppressWarnings("unchecked")
    private void handleLoadResult(List<Message> result, Object... params) {
      scrollPending = false;
      switch (mode) {
        case LOAD_INIT:
          // Clears before setting, so the second page published by loadInit replaces the first
          // rather than adding to it.
          adapter.clear();
          adapter.setMessages(result);
          if (!CollectionUtil.isEmpty(result)) {
            dateLineView.setVisibility(View.VISIBLE);
            updateFirstItemTime(0);
          }
          scrollToBottom();
          break;

        // A refresh keeps the current rows when it returns nothing.
        case REFRESH_MESSAGES:
          if (result != null && result.size() > 0) {
            adapter.setMessages(result);
            scrollToBottom();
          }
          break;

        // Inserts older messages above the list. Plain history then keeps the old first row in
        // place: with 12 inserted and no headers, row 12 goes to the top.
        case LOAD_HISTORY:
        case LOAD_SESSION_MSG:
          loadingHistory = false;
          hideLoading();
          if (result != null && result.size() > 0) {
            adapter.insertMessages(result, 0);
            if (mode == LOAD_SESSION_MSG) {
              scrollToPosition(0);
            } else {
              int size = result.size();
              listView.setSelectionFromTop(size + listView.getHeaderViewsCount(), 0);
            }
          } else {
            // An empty or failed page only shows a no-more-messages toast.
            DialogUtil2.showToast(ChatRoomActivity.this.getString(R.string.chat_no_more_msg), false);
          }
          break;
        // Sorts the page and checks whether the first seq matches the published value. On a match
        // the page is inserted and scrolled to, otherwise the @ message screen opens instead.
        case LOAD_AT_MSG_HISTORY:
          loadingHistory = false;
          hideLoading();
          if (params != null && params.length > 2) {
            if (result != null && result.size() > 0) {
              Collections.sort(result);
              if (result.get(0).seq == (Long) params[2]) {
                adapter.insertMessages(result, 0);
                scrollToPosition(0);
                if (adapter.getCount() >= newMsgCount) {
                  newMsgCountTip.setVisibility(View.GONE);
                }
              } else {
                openAtMessage(atMessage);
              }
            } else {
              LogUtil.e(TAG, "query at msglist is null");
              openAtMessage(atMessage);
            }
          } else {
            LogUtil.e(TAG, "values length is less than 2");
            openAtMessage(atMessage);
          }
          break;
        default:
          break;

      }
    }


    /**
     * Shared by onPostExecute and onCancelled, so every finished task clears the loading flag and
     * its currentTask reference.
     */
    private void resetTaskState() {
      session = null;
      loadingHistory = false;
      currentTask = null;
    }
  }
}
