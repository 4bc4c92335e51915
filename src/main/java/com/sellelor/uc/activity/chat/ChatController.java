/*
 * Turns gestures on chat message rows into actions: taps open viewers, players, detail pages or
 * links, and long presses build a menu whose choices run copy, delete, forward, revoke, translate
 * and other actions. onDelete builds the long-press menu as a list of string resource ids, and
 * MessageMenuClickListener dispatches on those same ids, so the two must stay in step. Checks
 * needed before forwarding, saving or playing a recording run on executors through
 * MessageCheckTask and VideoRoomCheckTask. The controller shares the activity, session,
 * transceiver and adapter with its screen, and it holds the current voice player, the revoke popup
 * and the revoke fetch task. The owning screen supplies the result callback, anchor view and
 * listener through setters, and calls clear when it goes away.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfShareMessageId;
import com.sellelor.imlib.thrift.ConfSummaryContent;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.FileTransmissionInviteContent;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.imlib.thrift.WikiContent;
import com.sellelor.uc.R;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.adapter.MessageListAdapter;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.activity.chat.task.AddContactTask;
import com.sellelor.uc.activity.chat.task.MessageFetchTask;
import com.sellelor.uc.activity.chat.task.MessageTranslateTask;
import com.sellelor.uc.activity.chat.task.VoiceToTextTask;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;
import com.sellelor.uc.activity.contact.UserListActivity;
import com.sellelor.uc.activity.settings.FeedBackActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.VideoUtil;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.msgmgr.MessageSender;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.event.impl.GetUnreadUsersID;
import com.sellelor.wikiservice.WikiRouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most MessageActionCallback entry points return at once when enabled is false; onMenuSelected and
 * onMessageLongClick do not check it.
 */
public class ChatController implements MessageActionCallback {
    private final static String TAG = "ChatOperation";

    /**
     * Start position passed to the image viewer when no more specific index is known, for example
     * when a MimeText image view carries no index tag.
     */
    final int defaultIndex = 0;
    Activity activity;
    private ChatRoomSession session;
    ChatTransceiver transceiver;
    private MessageListAdapter adapter;
    VoiceModeController voiceModeController;

    private ChatControllerListener listener;
    private VoicePlayer voicePlayer;
    /**
     * Gate checked at the top of the row callbacks; while false, taps, long presses, resends and
     * unread-list requests are ignored.
     */
    private boolean enabled = true;
    /**
     * Given to each MessageFetchTask as its listener when a message is revoked; clear sets it to
     * null so later revokes report to no one.
     */
    private ResultPairCallback<ReturnMessage> resultCallback;

    /**
     * Popup shown over anchorView while a revoke request runs; the fetch task receives it, and
     * clear dismisses it if it is still showing.
     */
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * The latest revoke task is kept so that clear can detach its listener when the screen is torn
     * down.
     */
    private MessageFetchTask fetchTask;
    /**
     * When true, the long-press menu offers only copy, and taps follow a separate path that opens
     * fewer kinds of content.
     */
    private boolean inHybridMode;

    /**
     * The ChatRoomAdapter is stored in a MessageListAdapter field, so the assignment compiles only
     * if ChatRoomAdapter is a MessageListAdapter.
     */
    public ChatController(Activity activity, ChatRoomSession session, ChatTransceiver transceiver, ChatRoomAdapter adapter, VoiceModeController voiceModeController) {
        this.activity = activity;
        this.session = session;
        this.transceiver = transceiver;
        this.adapter = adapter;
        this.voiceModeController = voiceModeController;
    }

    // The history and forwarded-messages screens say which one drives this controller, and give
    // it their list.
    private boolean historyMode;
    private boolean multiMessageMode;
    private ListView listView;

    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    public void setMultiMessageMode(boolean multiMessageMode) {
        this.multiMessageMode = multiMessageMode;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Shortcut that leaves isForward false, so the viewer opens with startActivity and returns no
     * result.
     */
    private void openImageViewer(Message msgDTO, int index, boolean isClipMsg) {
        openImageViewer(msgDTO, index, isClipMsg, false);
    }

    /**
     * Message, start index and clip flag travel in the Intent, but the adapter's full message list
     * goes through SessionManager3's extra store under "extra_view_medialist". When isForward is
     * true the viewer starts with request code 0, so the activity can receive its result.
     */
    private void openImageViewer(Message msgDTO, int index, boolean isClipMsg, boolean isForward) {
        Intent intent = new Intent(activity, ViewImageActivity.class);
        intent.putExtra("extra_message", msgDTO);
        intent.putExtra("extra_custom_index", index);
        intent.putExtra("extra_clip_Msg_Flag", isClipMsg);
        SessionManager3.getInstance().putExtra("extra_view_medialist", adapter.getMessages());
        intent.putExtra("extra_is_forward", isForward);
        if (isForward) {
            activity.startActivityForResult(intent, 0);
        } else {
            activity.startActivity(intent);
        }
    }

    private void openVideoPlayer(Message msgDTO) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("extra_message", msgDTO);
        activity.startActivity(intent);
    }


    /**
     * Builds a ConfSummary from a recording message and opens it. For AppChat messages the content
     * field is the MediaContent. For AppMeeting messages getContent() supplies the MediaContent
     * while the raw content field is read as ConfChatContent.
     */
    private void showMeetingRecord(Message msg) {
        MediaContent mediaContent = null;
        ConfChatContent confContent = null;
        if (msg.appId == AppId.AppChat.getValue()) {
            mediaContent = (MediaContent) msg.content;
        } else if (msg.appId == AppId.AppMeeting.getValue()) {
            mediaContent = (MediaContent) msg.getContent();
            confContent = (ConfChatContent) msg.content;
        }

        // Messages from any other app id leave mediaContent null and open nothing.
        if (mediaContent == null) {
            return;
        }

        ConfVideoInfo conVideoinfo = new ConfVideoInfo();
        conVideoinfo.downloadUrl = mediaContent.getMedia_down_url();
        conVideoinfo.fileName = MeetingRecordHolder.recordName(mediaContent);
        conVideoinfo.thumbUrl = mediaContent.getMedia_thumb_url();
        conVideoinfo.duration = mediaContent.getMedia_duration();
        conVideoinfo.password = mediaContent.media_pwd;
        conVideoinfo.pageUrl = mediaContent.media_page_url;
        // Event, conference and start-time fields are filled only for meeting-app messages;
        // chat-app recordings leave them at their defaults.
        if (confContent != null) {
            conVideoinfo.eventId = confContent.eventId;
            conVideoinfo.confId = confContent.confId;
            conVideoinfo.startTime = confContent.startTime;
        }

        ConfSummary summary = new ConfSummary();
        summary.videoInfo = conVideoinfo;
        // A non-blank media_id must be numeric text: "42" becomes summaryId 42L, and Long.valueOf
        // throws NumberFormatException on anything else.
        if (!TextHelper.isNullOrBlank(mediaContent.media_id)) {
            summary.summaryId = Long.valueOf(mediaContent.media_id);
        }
        // Status 1 is set for meeting recordings and 5 for live recordings; any other media type
        // keeps ConfSummary's default status.
        if (mediaContent.getMedia_type() == ChatMediaType.MediaTypeMeetingRecord) {
            summary.status = 1;
        } else if (mediaContent.getMedia_type() == ChatMediaType.MediaTypeLiveRecord) {
            summary.status = 5;
        }
        IntentUtil2.openMeetingRecord(activity, null, summary, msg);
    }


    /**
     * Despite its name, this asks the user to confirm a resend. An image whose download url is a
     * local path to a missing file gets a prompt instead, and the dialog is skipped.
     */
    @Override
    public void onForward(Message msgDTO) {
        if (!enabled) return;

        Object msgContent = msgDTO.content;

        if (msgContent instanceof MediaContent) {
            MediaContent mediaContent = (MediaContent) msgContent;

            if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                // 重发时先判断本地图片是否存在，不存在给出提示
                if (FileUtil.isLocalPath(mediaContent.media_down_url)) {
                    // Only local paths are checked; remote urls, and every media type other than
                    // image, go straight to the confirm dialog.
                    if (!FileUtil.isExistingLocalFile(mediaContent.media_down_url)) {
                        LogUtil.warn(TAG, " onResendClick -> mediaContent.media_down_url= %s ", mediaContent.media_down_url);
                        DialogUtil2.showPromptDialog(activity.getString(R.string.chat_image_resend_notexist_msg), activity, true);
                        return;
                    }
                }
            }
        }

        // The confirm listener receives this controller and the message, and the cancel listener
        // receives only the controller.
        DialogUtil2.showDialog(activity.getString(R.string.chat_resendmsg_dialog_title), activity.getString(R.string.chat_resendmsg_dialog_msg),
                activity, new MessageDeleteDialogListener(this, msgDTO), new ChatOperationDialogListener(this), true);
    }


    /**
     * Handles a long-press menu choice, where which is the string resource id that onDelete put in
     * the menu. The dialog is dismissed after every branch, including ids that match no branch.
     */
    class MessageMenuClickListener implements DialogClickCallback {
        final ChatController controller = ChatController.this;
        private Message message;

        private MessageMenuClickListener(Message msgDTO) {
            this.message = msgDTO;
        }

        @Override
        public void onDialogClick(Dialog dialog, int which) {
            // The report screen receives the message type as the enum name that ConfChatMessageId
            // finds for protocolId. It also gets the content as a string, or "" when there is
            // none, and the whole message as a string.
            if (which == R.string.log_feedback_title_report) {// 消息举报
                Intent intent = new Intent(activity, FeedBackActivity.class);

                intent.putExtra("isReport", true);
                intent.putExtra("type", ConfChatMessageId.findByValue(message.protocolId).name());
                intent.putExtra("content", (message.getContent() == null) ? "" : message.getContent().toString());
                intent.putExtra("msgStr", message.toString());
                activity.startActivity(intent);
            } else if (which == R.string.msg_del_menu_title) {
                deleteMessage(message);
            } else if (which == R.string.msg_copy_menu_title) {
                copyMessageContent(message);
            } else if ((which == R.string.msg_forward_menu_title) || (which == R.string.msg_forward_contacter_menu_title)) {
                Object content = message.getContent();
                if (content instanceof DocumentContent) {
                    checkMessage(which, message, ((DocumentContent) content).contentId);
                } else if (content instanceof SummaryCreateContent) {
                    checkMessage(which, message, ((SummaryCreateContent) content).contentId);
                } else if (content instanceof ConfUploadContent) {
                    checkVideoRoom(which, message, ((ConfUploadContent) content).contentId, null);
                } else if (message.isCloudFileContentMsg()) {
                    if (message.isConfChatOrUpload()) {
                        checkVideoRoom(which, message, ((CloudFileContent) content).contentId, null);
                    } else {
                        checkMessage(which, message, ((CloudFileContent) content).contentId);
                    }
                } else {
                    ForwardMsgHelper.forwardMessage(activity, message);
                }
            } else if (which == R.string.msg_resend_menu_title) {
                // Sends the same Message object again through the transceiver.
                transceiver.sendMsg(message);
            } else if (which == R.string.msg_earphone_menu_title) {
                switchEarphoneMode(true);
            } else if (which == R.string.msg_loudspeaker_menu_title) {
                switchEarphoneMode(false);
            } else if (which == R.string.msg_savetocloud_menu_title) {
                Object content = message.getContent();
                if (content instanceof DocumentContent) {
                    checkMessage(which, message, ((DocumentContent) content).contentId);
                } else if (content instanceof SummaryCreateContent) {
                    checkMessage(which, message, ((SummaryCreateContent) content).contentId);
                } else if (content instanceof ConfUploadContent) {
                    checkVideoRoom(which, message, ((ConfUploadContent) content).contentId, null);
                } else if (message.isCloudFileContentMsg()) {
                    if (message.isConfChatOrUpload()) {
                        checkVideoRoom(which, message, ((CloudFileContent) content).contentId, null);
                    } else {
                        checkMessage(which, message, ((CloudFileContent) content).contentId);
                    }
                }
            } else if (which == R.string.msg_play_menu_title) {
                showMeetingRecord(message);
            } else if (which == R.string.msg_revocation_title) {
                // The popup appears only when an anchor view was set. The fetch task gets mode 0
                // for contact sessions and 1 for every other session, and it reports to the
                // current result callback.
                if (anchorView != null) {
                    popupWindow = DialogUtil2.showRevocationPopup(activity, anchorView, activity.getString(R.string.msg_revocation));
                }
                fetchTask = new MessageFetchTask(activity, message, session.isContactType() ? 0 : 1);
                fetchTask.setPopupWindow(popupWindow);
                fetchTask.setListener(getResultCallback());
                fetchTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
            } else if (which == R.string.msg_save_emoji_menu_title) {
                // Only image media is saved as an emoji. The image's filename, download url and
                // thumbnail go to AddContactTask, and its result goes to ContactAddResultListener.
                if (message.isMediaContent()) {
                    MediaContent mediaContent = (MediaContent) message.getContent();
                    if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                        new AddContactTask(activity, mediaContent.media_filename, null,
                                mediaContent.media_down_url, mediaContent.media_thumb,
                                0, new ContactAddResultListener(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
                    }
                } else {
                    message.isEmojiContent();
                }
            } else if (which == R.string.msg_multiselect_title) {
                // Multi-select is switched on only when the host activity is a ChatRoomActivity;
                // on other screens the choice does nothing.
                if (activity instanceof ChatRoomActivity) {
                    ((ChatRoomActivity) activity).setMultiChooseMode(true);
                }
            } else if (which == R.string.msg_cancel_menu_title) {
                LogUtil.debug(TAG, "longClickMenu->user cancel menu");
            } else if (which == R.string.msg_text_to_trans) {
                // Translation and voice-to-text tasks run on the cached thread pool. The first
                // argument is 0 for the enabling menu item and 1 for the disabling one.
                new MessageTranslateTask(0, activity, adapter, message).executeOnExecutor(ExecutorUtil.cachedThreadPool);
            } else if (which == R.string.msg_text_disable_trans) {
                new MessageTranslateTask(1, activity, adapter, message).executeOnExecutor(ExecutorUtil.cachedThreadPool);
            } else if (which == R.string.msg_voice_to_txt) {
                new VoiceToTextTask(0, activity, adapter, message).executeOnExecutor(ExecutorUtil.cachedThreadPool);
            } else if (which == R.string.msg_voice_disable_to_txt) {
                new VoiceToTextTask(1, activity, adapter, message).executeOnExecutor(ExecutorUtil.cachedThreadPool);
            }
            if (dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Copies a string, never file bytes: text content, or the local path of a media file. Plain
     * text is first passed through MessageHelper.getPlainTextDesc, and other text types are copied
     * as stored.
     */
    void copyMessageContent(Message message) {
        String localPath;
        if (message.getContent() instanceof TextContent) {
            TextContent textContent = (TextContent) message.getContent();
            String destText = textContent.text;
            if (textContent.type == TextContentType.PlainText.getValue()) {
                destText = MessageHelper.getPlainTextDesc(destText);
            }
            DeviceInfoUtil.copyToClipboard(destText);
        } else if (message.getContent() instanceof MediaContent) {
            MediaContent mediaContent = (MediaContent) message.getContent();
            // A url starting with "/" counts as a local file whatever its media type; a missing
            // file brings up a prompt.
            if (mediaContent.media_down_url.startsWith("/")) {
                localPath = mediaContent.media_down_url;
                if (FileUtil.fileExists(localPath)) {
                    DeviceInfoUtil.copyToClipboard(localPath);
                } else {
                    DialogUtil2.showPromptDialog(activity.getString(R.string.common_prompt_dialog_title),
                            activity.getString(R.string.chat_file_notexist_msg), activity);
                }
            } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                // A remote image is copied by the path of its cached copy. If it has not been
                // cached yet, the image viewer opens in clip mode instead.
                localPath = BitmapUtil.getCachedImagePath(mediaContent.media_down_url);
                if (FileUtil.fileExists(localPath)) {
                    DeviceInfoUtil.copyToClipboard(localPath);
                } else {
                    openImageViewer(message, defaultIndex, true);
                }
            } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeVideo.getValue()) {
                // Videos follow the same rule: the local copy's path is copied if it exists,
                // otherwise the player opens. Other media types copy nothing.
                localPath = VideoUtil.getVideoLocalPath(mediaContent.media_down_url);
                if (FileUtil.fileExists(localPath)) {
                    DeviceInfoUtil.copyToClipboard(localPath);
                } else {
                    openVideoPlayer(message);
                }
            }
        }
    }

    /**
     * The message is removed from the session store first. Only after that succeeds is it removed
     * from the list, dropped from the ack-wait queue, and its local audio, image or video file
     * deleted. If the store delete fails, a prompt is shown and the list stays as it was.
     */
    public void deleteMessage(Message message) {
        if (message != null) {
            ReturnMessage ret = SessionMgr.getInstance().deleteMsg(message);
            if (!ret.isSuccess()) {
                LogUtil.warn(TAG, "delMessage->msg: %s", message);
                DialogUtil2.showPromptDialog(activity.getString(R.string.msg_delete_failure_msg), activity, false);
                return;
            }
            adapter.removeMessage(message);
            MessageSender.removeWaitingForAck(message.getLocalKey());// 取消发送中的消息
            if (message.getContent() instanceof MediaContent) {
                MediaContent mediaContent = (MediaContent) message.getContent();
                if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeAudio.getValue()) { // 删除音频文件
                    VoiceUtils.deleteVoiceFile(mediaContent.media_down_url);
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) { // 删除缓存的图片
                    BitmapUtil.deleteImage(mediaContent.media_down_url);
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeVideo.getValue()) { // 删除缓存的视频
                    VideoUtil.deleteVideo(mediaContent.media_down_url);
                }
            }
        } else {
            LogUtil.error(TAG, "delMessage->msg null: %s", message);
        }
    }

    @Override
    public void onDelete(Message msgDTO) {
        if (!enabled) {
            return;
        }

        List<Integer> menus = new ArrayList<>(5);
        Object msgContent = msgDTO.getContent();

        // 根据配置情况，设置菜单选项
        boolean isSecureDomain = false;
        String contentTitle = null;
        UserInfo self = SessionManager3.getInstance().getUserInfo();
        // The secure flag needs a logged-in user whose config enables it; it alone unlocks forward
        // and multi-select.
        if (self != null && self.config.isSecureEnabled()) {
            isSecureDomain = true;
        }

        if (self != null) {
            self.config.isMeetingEnabled();
        }

        if (self != null) {
            self.config.isLiveEnabled();
        }

        if (!inHybridMode) {
            boolean canDelete = true;
            boolean isSendFailed = false;
            // A message counts as failed only when its state is 0 and it is not currently sending.
            // A state-0 message that is still sending therefore gets neither resend nor the
            // translate and voice-to-text items.
            if (msgDTO.state == 0 && !msgDTO.isSending()) {
                isSendFailed = true;
            }

            if (msgDTO.isMediaContent()) {
                MediaContent mediaContent = (MediaContent) msgContent;
                int mediaType = mediaContent.media_type.getValue();
                // Images get copy and save-as-emoji. Images and videos both get forward, but only
                // in a secure domain.
                if (mediaType == ChatMediaType.MediaTypeImage.getValue() || mediaType == ChatMediaType.MediaTypeVideo.getValue()) {
                    if (mediaType == ChatMediaType.MediaTypeImage.getValue()) {
                        menus.add(R.string.msg_copy_menu_title); // "复制"消息
                        menus.add(R.string.msg_save_emoji_menu_title); // "存为表情"消息
                    }

                    if (isSecureDomain) {
                        menus.add(R.string.msg_forward_menu_title); // "转发"消息
                    }
                } else if (mediaType == ChatMediaType.MediaTypeAudio.getValue()) {
                    // 语音消息出现"转听筒播放"/"转扬声器播放"
                    if (!Constants2.earphoneSwitch) {
                        // Offers the opposite of the current global playback route stored in
                        // Constants2.earphoneSwitch.
                        menus.add(R.string.msg_earphone_menu_title);
                    } else {
                        menus.add(R.string.msg_loudspeaker_menu_title);
                    }
                    if (!isSendFailed) {
                        // A fileTransferState other than 0 or 3 offers the disabling item. For
                        // example, state 3 offers voice_to_txt, while state 1 offers
                        // voice_disable_to_txt. The text translate items below use the same rule.
                        if (msgDTO.fileTransferState != 0 && msgDTO.fileTransferState != 3) {
                            menus.add(R.string.msg_voice_disable_to_txt);
                        } else {
                            menus.add(R.string.msg_voice_to_txt);
                        }
                    }
                } else if (mediaType == ChatMediaType.MediaTypeMeetingRecord.getValue()) {
                    // Meeting recordings cannot be deleted. Their menu title is the recording
                    // name, so the dialog shows a real title.
                    canDelete = false;
                    contentTitle = MeetingRecordHolder.recordName(mediaContent);
                    menus.add(R.string.msg_play_menu_title);
                    if (isSecureDomain) {
                        menus.add(R.string.msg_forward_contacter_menu_title);
                    }
                } else if (mediaType == ChatMediaType.MediaTypeLiveRecord.getValue()) {
                    if (isSecureDomain) {
                        menus.add(R.string.msg_forward_contacter_menu_title);
                    }
                }
            } else if (msgDTO.isTextContent()) {
                TextContent textContent = (TextContent) msgDTO.getContent();
                int contentType = textContent.getType();

                // Translation is offered only for hybrid or plain text that has not failed to
                // send.
                if (!isSendFailed
                        && (contentType == TextContentType.HybridText.getValue() || contentType == TextContentType.PlainText.getValue())) {
                    if (msgDTO.fileTransferState != 0 && msgDTO.fileTransferState != 3) {
                        menus.add(R.string.msg_text_disable_trans);
                    } else {
                        menus.add(R.string.msg_text_to_trans);
                    }
                }

                // Hybrid text is never offered for copying, in normal mode or in hybrid mode.
                if (contentType != TextContentType.HybridText.getValue()) {
                    menus.add(R.string.msg_copy_menu_title); // "复制"消息
                }

                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }

                TextContentType.HybridText.getValue();
            } else if ((msgDTO.isLinkShareContent()) || (msgDTO.isReportContent())) {
                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }
            } else if (msgDTO.isEmojiContent()) {
                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }
            } else if (msgDTO.isDocumentContent()) {
                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }
            } else if (msgDTO.isCodeCreate()) {
                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }
            } else if (msgDTO.isMessageForwardContent()) {
                if (isSecureDomain) {
                    menus.add(R.string.msg_forward_menu_title); // "转发"消息
                }
            }

            // 发送失败消息给出"重发消息"选项
            if (isSendFailed) {
                menus.add(R.string.msg_resend_menu_title); // "重发"消息
            } else if (msgDTO.isFromSelf() && (session.isGroupType() || session.isContactType() || session.isConfType())) {
                if (msgDTO.isEmojiContent() || msgDTO.isTextContent() || msgDTO.isLinkShareContent() || msgDTO.isAudioMedia()
                        || msgDTO.isImageMedia() || msgDTO.isVideoMedia() || msgDTO.isMessageForwardContent()
                        || (msgDTO.isDocumentContent() && !session.isChatRoomType()))
                    menus.add(R.string.msg_revocation_title); // "撤回"消息
            }

            // canDelete is cleared only for meeting recordings.
            if (canDelete) {
                menus.add(R.string.msg_del_menu_title);
            }

            if (isSecureDomain) {
                menus.add(R.string.msg_multiselect_title); // "多选"消息
            }
        } else {// 混排模式只允许复制
            // Only non-hybrid text and images can be copied here; every other content type gets
            // just report and cancel.
            if (msgDTO.isTextContent()) {
                TextContent textContent = (TextContent) msgDTO.getContent();
                int contentType = textContent.getType();

                if (contentType != TextContentType.HybridText.getValue()) {
                    menus.add(R.string.msg_copy_menu_title); // "复制"消息
                }
            } else if (msgDTO.isMediaContent()) {
                MediaContent mediaContent = (MediaContent) msgContent;
                int mediaType = mediaContent.media_type.getValue();
                if (mediaType == ChatMediaType.MediaTypeImage.getValue()) {
                    menus.add(R.string.msg_copy_menu_title);
                }
            }
        }

        // Report is added on every path, so the size check below always passes.
        menus.add(R.string.log_feedback_title_report); // "举报"消息

        if (menus.size() > 0) {
            // Cancel is always last, and labels are resolved in the same order as the ids, so
            // position i in the dialog matches menus.get(i).
            menus.add(R.string.msg_cancel_menu_title); // '取消'按钮
            String[] menuItems = new String[menus.size()];
            for (int i = 0; i < menuItems.length; i++) {
                menuItems[i] = activity.getString(menus.get(i));
            }
            boolean hasTitle = true;
            // Without a content title, the session title is used and hasTitle is false.
            if (contentTitle == null) {
                contentTitle = session.title;
                hasTitle = false;
            }

            DialogUtil2.showMsgMenu(contentTitle, menus, activity, new MessageMenuClickListener(msgDTO), hasTitle == true);
        }
    }

    /***
     * 查看群组消息未读列表
     */
    @Override
    public void onCollect(Message msgDTO) {
        if (!enabled) {
            return;
        }
        // GetUnreadUsersID is passed as an Intent extra, so it is Serializable or Parcelable, and
        // UserListActivity uses it to fetch the unread users of this message.
        Intent intent = new Intent(activity, UserListActivity.class);
        intent.putExtra("extra_title", activity.getString(R.string.msg_unread_title));
        intent.putExtra("extra_getuserids_callback", new GetUnreadUsersID(msgDTO));
        activity.startActivity(intent);
    }

    @Override
    public void onResend(Message msgDTO) {
        if (!enabled) {
            return;
        }
        // Despite its name, this stops a send in progress. It cancels the file upload, posts
        // JOB_FAILED with the local key to the UI handler, then drops the message from the
        // ack-wait queue.
        FileTransportManager.instance().cancelFSUpload(msgDTO.getLocalKey());
        transceiver.getUiHandler().obtainMessage(JobHandler.JOB_FAILED, msgDTO.getLocalKey()).sendToTarget();
        MessageSender.removeWaitingForAck(msgDTO.getLocalKey());// 取消发送中的消息
    }

    @Override
    public void onStatusChanged(int targetUserID) {
        if (!enabled) {
            return;
        }

        // Opens the contact page through the implicit action in Constants2.actionViewContacter,
        // passing the target user id.
        Intent contacterIntent = new Intent(Constants2.actionViewContacter);
        contacterIntent.putExtra("extra_contacter_id", targetUserID);
        activity.startActivity(contacterIntent);
    }

    @Override
    public void onMessageClick(View view, Message message) {
        if (!enabled) {
            return;
        }

        Object messageContent = message.getContent();

        // In hybrid mode, hybrid text only stores the media list and starts no activity. Images
        // open the viewer without a result, and recordings open as they do in normal mode.
        if (inHybridMode) {
            if (message.getContent() instanceof TextContent) {
                if (((TextContent) message.getContent()).type == TextContentType.HybridText.getValue()) {
                    SessionManager3.getInstance().putExtra("extra_view_medialist", adapter.getMessages());
                }
            } else if (message.getContent() instanceof MediaContent) {
                MediaContent mediaContent = (MediaContent) message.getContent();
                if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                    openImageViewer(message, defaultIndex, false);
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeMeetingRecord.getValue()) {
                    // A recording with no media id opens directly. Otherwise VideoRoomCheckTask
                    // checks the id first, and the callback opens the record only if the check
                    // returns success.
                    if (TextHelper.isNullOrBlank(mediaContent.getMedia_id())) {
                        showMeetingRecord(message);
                    } else {
                        // The tapped view's id is passed as the menu id, so view must not be null
                        // on this path.
                        checkVideoRoom(view.getId(), message, Long.valueOf(mediaContent.getMedia_id()), result -> {
                            if (((ReturnMessage) result).isSuccess()) {
                                showMeetingRecord(message);
                            }
                        });
                    }
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeLiveRecord.getValue()) {
                    showMeetingRecord(message);
                }
            }
        } else {
            if (messageContent instanceof MediaContent) {
                MediaContent mediaContent = (MediaContent) messageContent;
                if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeAudio.getValue()) {
                    // Audio needs the row view, because its first child is the play animation
                    // target.
                    if (view == null) {
                        return;
                    }
                    // While a player is playing, the tap goes to that player to play or pause this
                    // message. Otherwise a new VoicePlayer replaces the stored reference.
                    if ((voicePlayer != null) && (voicePlayer.isPlaying())) {
                        voicePlayer.playOrPauseMessageInView(message, ((ViewGroup) view).getChildAt(0));
                    } else {
                        startVoicePlayer(message, ((ViewGroup) view).getChildAt(0));
                    }
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeImage.getValue()) {
                    // Unlike in hybrid mode, a normal tap opens the image viewer for a result,
                    // with isForward set to true.
                    openImageViewer(message, defaultIndex, false, true);
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeVideo.getValue()) {
                    openVideoPlayer(message);
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeMeetingRecord.getValue()) {
                    if (TextHelper.isNullOrBlank(mediaContent.getMedia_id())) {
                        showMeetingRecord(message);
                    } else {
                        checkVideoRoom(view.getId(), message, Long.valueOf(mediaContent.getMedia_id()), result -> {
                            if (((ReturnMessage) result).isSuccess()) {
                                showMeetingRecord(message);
                            }
                        });
                    }
                } else if (mediaContent.media_type.getValue() == ChatMediaType.MediaTypeLiveRecord.getValue()) {
                    showMeetingRecord(message);
                }
            } else if (messageContent instanceof TextContent) {
                TextContent textContent = (TextContent) messageContent;
                // For MimeText, only taps on an ImageView open the viewer, starting at the index
                // tag stored on the view, or 0 without one.
                if (textContent.type == TextContentType.MimeText.getValue()) {
                    if (view instanceof ImageView) {
                        Integer selectionDataIndex = (Integer) view.getTag(R.id.common_custom_view_index);
                        openImageViewer(message, (selectionDataIndex == null) ? defaultIndex : selectionDataIndex.intValue(), false);
                    }
                } else if (textContent.type == TextContentType.HybridText.getValue()) {
                    SessionManager3.getInstance().putExtra("extra_view_medialist", adapter.getMessages());
                }
            } else if (messageContent instanceof LinkShareContent) {
                // Link and report urls open through ACTION_VIEW. Failures such as no handling app
                // are logged and not shown to the user.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(((LinkShareContent) messageContent).getLinkUrl()));
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    LogUtil.error(TAG, ex.getMessage());
                }
            } else if (messageContent instanceof ReportContent) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(((ReportContent) messageContent).getReportUrl()));
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    LogUtil.error(TAG, ex.getMessage());
                }
            } else if (messageContent instanceof FileTransmissionInviteContent) {
                IntentUtil2.openFileReceive(activity, message);
            } else if ((messageContent instanceof SummaryCreateContent) || (messageContent instanceof DocumentContent)) {
                // Group messages open the detail page with message.to.userID as the group id.
                // Normal chats use a different overload with 0, and all others open the
                // file-receive screen.
                if (message.isGroupMessage()) {
                    DocumentInfo mDocInfo = DocumentInfo.fromChatMessage(message);
                    IntentUtil2.openDetailPage(activity, mDocInfo, message.to.userID, session.type, !inHybridMode, 0, inHybridMode);
                } else if (message.isNormalChat()) {
                    DocumentInfo mDocInfo = DocumentInfo.fromChatMessage(message);
                    IntentUtil2.openDetailPage(activity, mDocInfo, 0, session.type, false, 0, true, inHybridMode);
                } else {
                    IntentUtil2.openFileReceive(activity, message);
                }
            } else if (messageContent instanceof CodeCreateContent) {
                // Code messages open the detail page in groups, and a file web view in other
                // chats.
                if (message.isGroupMessage()) {
                    DocumentInfo mDocInfo = DocumentInfo.fromChatMessage(message);
                    IntentUtil2.openDetailPage(activity, mDocInfo, message.to.userID, session.type);
                } else {
                    DocumentInfo mDocInfo = DocumentInfo.fromChatMessage(message);
                    IntentUtil2.openFileWebview(activity, mDocInfo);
                }
            } else if (messageContent instanceof CloudFileContent) {
                handleCloudFileClick(message);
            } else if (messageContent instanceof CommentCreateContent) {
                CommentCreateContent mCommentCreateContent = (CommentCreateContent) message.content;
                IntentUtil2.openCardPlaceholder(activity, mCommentCreateContent.contentId, message.to.userID, session.type, !inHybridMode);
            } else if (messageContent instanceof ConfSummaryContent) {
                LogUtil.info(TAG, "onMsgClick->view conf summary: %s", message.toString());
                // Conference summaries convert their ConfSummaryContent with fromSummaryContent,
                // unlike recordings, which are built field by field in showMeetingRecord.
                ConfSummary summary = ConfSummary.fromSummaryContent((ConfSummaryContent) message.content);
                IntentUtil2.openConfSummary(activity, null, summary);
            } else if (messageContent instanceof MessageForwardContent) {
                // The multi-message screen receives both the session and the whole forwarded
                // message.
                Intent mIntent = new Intent(activity, ChatMultiMessageActivity.class);
                mIntent.putExtra("extra_data", session);
                mIntent.putExtra("extra_msg_content", message);
                activity.startActivity(mIntent);
            } else if (messageContent instanceof WikiContent) {
                UserInfo self = SessionManager3.getInstance().getUserInfo();
                // Wiki opening is blocked only when a config exists and disables it; a missing
                // user or config lets the tap through.
                if (self != null && self.config != null && !self.config.isWikiEnabled()) {
                    LogUtil.warn(TAG, "onMsgClick -> no wiki permission");
                    return;
                }

                try {
                    WikiContent wikiContent = (WikiContent) messageContent;
                    // The wiki payload is JSON. A missing note_id gives 0 and a missing share_code
                    // gives "". Malformed JSON is logged at verbose level and opens nothing.
                    JSONObject jsonObj = new JSONObject(wikiContent.content);
                    long noteId = jsonObj.optLong("note_id");
                    String shareCode = jsonObj.optString("share_code");
                    WikiRouter wikiRouter = WikiRouterLocator.INSTANCE.getRouter();
                    if (wikiRouter != null) {
                        wikiRouter.showNoteDetailUI(activity, noteId, shareCode, 0L);
                    } else {
                        LogUtil.warn(TAG, "wikiRouter is null, invoke showNoteDetailUI method failed");
                    }
                } catch (JSONException e) {
                    LogUtil.verbose(TAG, "onMsgClick-> view wiki failed:", e);
                }
            } else if (message.appId == AppId.AppCalendar.getValue() || message.appId == AppId.AppMeeting.getValue()) {
                if (message.protocolType == CalendarMessageType.CalendarShareType.getValue()) {
                    if (!message.isFromSelf() && message.protocolId == ConfShareMessageId.ConfShareCreate.getValue()) {
                        ConferenceManager2 mConfManager = ConferenceManager2.getInstance();
                        if (mConfManager.isInFavoriteList(message.from.userID)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_share_id", message.from.userID);
                            Intent intent = new Intent(activity, ConferenceCalendarActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP reuses a calendar screen already in the task
                            // and closes the activities above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else {
                            DialogUtil2.showPromptDialog(activity.getString(R.string.conf_grant_relation_not_exist,
                                    MessageHelper.getUserName(message.from.userID)), activity, true);
                        }
                    }
                } else if (message.protocolType == ConfMessageType.ConfUploadMsg.getValue()) {
                    IntentUtil2.openFileReceive(activity, message);
                }
            }
        }
    }

    /**
     * Opening is blocked only when a config exists and PBX is disabled. In hybrid mode, group,
     * discussion and cloud-file chats pass false to openDocumentDetail, so they open nothing.
     */
    public void handleCloudFileClick(Message msgDTO) {
        session.getDiscussion();
        UserInfo self = SessionManager3.getInstance().getUserInfo();
        if ((self != null) && (self.config != null)) {
            if (!self.config.isPbxEnabled()) {
                return;
            }
        }

        // Normal chats clear groupId to 0 before opening the detail page.
        if (msgDTO.isNormalChat()) {
            DocumentInfo docInfo = DocumentInfo.fromChatMessage(msgDTO);
            docInfo.groupId = 0;
            IntentUtil2.openDetailPage(activity, docInfo, 0, session.type, false, 0, true);
        } else if (msgDTO.isGroupChat()) {
            openDocumentDetail(msgDTO, !inHybridMode);
        } else if (msgDTO.isDiscussionChat()) {
            openDocumentDetail(msgDTO, !inHybridMode);
        } else if (msgDTO.isCloudFileChat()) {
            // Create and update events open the document. Move events are ignored silently, and
            // any other protocol id is only logged.
            if (msgDTO.protocolId == CloudFileMessageId.CloudFileCreate.getValue()) {
                openDocumentDetail(msgDTO, !inHybridMode);
            } else if (msgDTO.protocolId == CloudFileMessageId.CloudFileUpdate.getValue()) {
                openDocumentDetail(msgDTO, !inHybridMode);
            } else if (msgDTO.protocolId != CloudFileMessageId.CloudFileMove.getValue()) {
                LogUtil.debug(TAG, "onCloudFileClick->no need to handle click event of [protocolId: %d]", msgDTO.protocolId);
            }
        } else if (msgDTO.isConfChatOrUpload()) {
            // Conference cloud files are checked by VideoRoomCheckTask with menu id 0 and no
            // callback.
            checkVideoRoom(0, msgDTO, ((CloudFileContent) msgDTO.getContent()).contentId, null);
        }
    }

    /**
     * The new route is applied through EarphoneModeTask on the default executor, and a current
     * player switches at once, without waiting for that task.
     */
    private void switchEarphoneMode(boolean isEarphone) {
        new EarphoneModeTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor, isEarphone);

        // 播放器存在时,同步切换播放方式
        if (voicePlayer != null) {
            voicePlayer.setEarphoneMode(voiceModeController.getVoiceModeBar(), isEarphone);
        }
    }

    /**
     * A new player uses the global route from Constants2.earphoneSwitch, while
     * playVoiceWithEarphone always forces the earpiece.
     */
    private void startVoicePlayer(Message message, View animView) {
        voicePlayer = new VoicePlayer(activity, adapter, message, animView);
        voicePlayer.setEarphoneMode(voiceModeController.getVoiceModeBar(), Constants2.earphoneSwitch);
        voicePlayer.playCurrent();
    }

    public void playVoiceWithEarphone(Message message, View animView) {
        voicePlayer = new VoicePlayer(activity, adapter, message, animView);
        voicePlayer.setEarphoneMode(voiceModeController.getVoiceModeBar(), true);
        voicePlayer.playCurrent();
    }

    public VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    public ResultPairCallback<ReturnMessage> getResultCallback() {
        return resultCallback;
    }

    /**
     * Stops and releases the player, then forgets it, so the next audio tap builds a new one.
     */
    public void releaseVoicePlayer() {
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release((MediaPlayer) null);
            voicePlayer = null;
        }
    }

    /**
     * Called at teardown. It releases the player and clears the anchor, so later revokes show no
     * popup. It dismisses a showing popup and detaches the fetch task's listener, so a late revoke
     * result reaches nothing.
     */
    public void clear() {
        LogUtil.debug(TAG, "clear");

        if (voicePlayer != null) {
            voicePlayer.release((MediaPlayer) null);
        }

        setAnchorView(null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (fetchTask != null) {
            fetchTask.setListener(null);
        }

        resultCallback = null;
    }

    /**
     * The menu id travels with the task, so after the check it can tell forwarding apart from
     * saving to the cloud.
     */
    private void checkMessage(int menuResId, Message msgDTO, long cloudFileId) {
        new MessageCheckTask(this, msgDTO, cloudFileId, menuResId).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * callback may be null; only the recording taps in onMessageClick pass one, and it receives
     * the check's ReturnMessage.
     */
    private void checkVideoRoom(int menuResId, Message msgDTO, long recordId, ItemCallback callback) {
        new VideoRoomCheckTask(this, recordId, menuResId, msgDTO, callback).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    private void openDocumentDetail(Message msgDTO, boolean showContacterInfo) {
        DocumentInfo docInfo = DocumentInfo.fromChatMessage(msgDTO);
        // 文件夹不允许进入
        if (!docInfo.isDirectory() && showContacterInfo) {
            IntentUtil2.openDetailPage(activity, docInfo, msgDTO.to.userID, session.type, showContacterInfo, 0);
        }
    }

    public void setListener(ChatControllerListener listener) {
        this.listener = listener;
    }

    public void setResultCallback(ResultPairCallback<ReturnMessage> callback) {
        this.resultCallback = callback;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onMenuSelected(int userId) {// 选中自己不跳转
        if (SessionManager3.getInstance().getUserId() == userId) {
            return;
        }
        if (listener != null) {
            listener.onContactSelected(userId);
        }
    }

    @Override
    public void onMessageLongClick(Message msg) {

    }

    public void setInHybridMode(boolean inHybridMode) {
        this.inHybridMode = inHybridMode;
    }

    /**
     * Implemented by the owning screen to react when a user other than the current one is picked.
     */
    public static interface ChatControllerListener {
        void onContactSelected(int userId);
    }

}
