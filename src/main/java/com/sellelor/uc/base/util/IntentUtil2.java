/*
 * Starts the app's screens by building explicit Intents whose extras are stored under fixed string
 * keys. It also copies chat-session extras from one intent or Bundle to another. Several entry
 * points only forward: startSearch goes to openSearch, openFile goes to openFileReceive, and every
 * openDetailPage overload ends in the eight-argument one, which opens the file receiving screen
 * with the data alone. openConfSummary picks a screen from a summary's status, and
 * openMeetingRecord picks between a plain screen and a password screen.
 */
package com.sellelor.uc.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.ChatRoomSession;
import com.sellelor.uc.activity.chat.FileReceiveActivity;
import com.sellelor.uc.activity.chat.FileWebviewActivity;
import com.sellelor.uc.activity.conf.ConfSummaryInfoActivity;
import com.sellelor.uc.activity.conf.ConferenceMsgActivity;
import com.sellelor.uc.activity.conf.MeetingEncryptActivity;
import com.sellelor.uc.activity.conf.TangClientInstallActivity;
import com.sellelor.uc.activity.contact.ContacterCardActivity;
import com.sellelor.uc.activity.msgmgr.MeetingRecordActivity;
import com.sellelor.uc.activity.search.SearchActivity;
import com.sellelor.uc.activity.search.SearchFrom;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.CommonAlertDialog;
import com.sellelor.uc.base.widget.CommonAlertFrom;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.JoinConfUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.io.Serializable;

public class IntentUtil2 {

    public static void openContacterCard(Context context, int contacterId, long cardVersion) {
        Intent intent = new Intent(context, ContacterCardActivity.class);
        intent.putExtra("extra_contacter_id", contacterId);
        intent.putExtra("extra_cardversion", cardVersion);
        // With SINGLE_TOP, a card screen already on top of the task is reused and receives the
        // intent through onNewIntent instead of a second copy starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openFileWebview(Context context, Serializable document) {
        Intent intent = new Intent(context, FileWebviewActivity.class);
        intent.putExtra("extra_document", document);
        context.startActivity(intent);
    }

    public static void openSearch(Context context, SearchFrom from) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra_search_from", from);
        context.startActivity(intent);
    }

    public static void openSearchForResult(Activity activity, SearchFrom from, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("extra_search_from", from);
        // Any result the search screen sets comes back later to this activity's onActivityResult
        // with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSearch(Context context, SearchFrom from) {
        openSearch(context, from);
    }

    /** A file message opens in the file receiving screen. */
    public static void openFile(Context context, Serializable message) {
        openFileReceive(context, message);
    }

    public static void openFileReceive(Context context, Serializable data) {
        Intent intent = new Intent(context, FileReceiveActivity.class);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    public static void openFileReceiveFromJs(Context context, String title, long size, String downloadUrl) {
        Intent intent = new Intent(context, FileReceiveActivity.class);
        // Marks the request as coming from a web page: the file is described by title, size and
        // download URL instead of a serialized object under extra_data.
        intent.putExtra("extra_from_js", true);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_file_size", size);
        intent.putExtra("extra_doc_download_url", downloadUrl);
        context.startActivity(intent);
    }

    public static void openDetailPage(Context context, Serializable data, int currentViewMode, int targetTab) {
        openDetailPage(context, data, currentViewMode, targetTab, true, 0);
    }

    public static void openDetailPage(Context context, Serializable data, int currentViewMode, int targetTab, boolean doRefresh, long cardVersion) {
        openDetailPage(context, data, currentViewMode, targetTab, doRefresh, cardVersion, false, false);
    }

    public static void openDetailPage(Context context, Serializable data, int currentViewMode, int targetTab, boolean doRefresh, long cardVersion, boolean isEasyModel) {
        openDetailPage(context, data, currentViewMode, targetTab, doRefresh, cardVersion, false, isEasyModel);
    }

    public static void openDetailPage(Context context, Serializable data, int currentViewMode, int targetTab, boolean doRefresh, long cardVersion, boolean openMessage, boolean isEasyModel) {
        openFileReceive(context, data); // a document's page: the file receiving screen, which shows a DocumentInfo
    }

    public static void openConfSummary(Context context, Conference conf, ConfSummary summary) {
        // Chooses a screen from the summary's status, checked in this order. None opens the
        // summary info screen, pending or closed opens the meeting record, and active opens the
        // file screen with the summary's document. Done goes through openDetailPage, which also
        // ends in the file screen. A status matching none of these starts nothing, and a null
        // summary throws.
        if (summary.isStatusNone()) {
            // 笔记未开通
            Intent intent = new Intent(context, ConfSummaryInfoActivity.class);
            intent.putExtra("extra_conference_summary", summary);
            context.startActivity(intent);
        } else if (summary.isStatusPending() ||
                summary.isStatusClosed()) {
            // 录像管理未开通(待开通，已关闭)
            openMeetingRecord(context, conf, summary, null);
        } else if (summary.isStatusActive()) {
            // 笔记协作中
            openFileReceive(context, summary.document);
        } else if (summary.isStatusDone()) {
            // 笔记已完成
            openDetailPage(context, summary.document, summary.sortOrder, Constants2.meetingAppType, false, summary.summaryId);
        }
    }

    public static void openMeetingRecord(Context context, Conference conference, ConfSummary confSummary, Message message) {
        // Without a summary or its video info there is nothing to show, so the call returns
        // without starting any screen.
        if (confSummary == null || confSummary.videoInfo == null) {
            return;
        }
        Intent intent = new Intent(context, MeetingRecordActivity.class);
        // A non-blank video password swaps in the encrypted-meeting screen; the extras below go on
        // whichever intent was chosen.
        if (!TextHelper.isNullOrBlank(confSummary.videoInfo.password)) {
            intent = new Intent(context, MeetingEncryptActivity.class);
        }
        if (message != null) {
            intent.putExtra("extra_message", message);
        }
        // The conference's event id wins; the video info's own event id is used only when no
        // conference is passed.
        if (conference != null) {
            intent.putExtra("extra_event_id", conference.eventId);
        } else {
            intent.putExtra("extra_event_id", confSummary.videoInfo.eventId);
        }
        intent.putExtra("extra_conf_video_info", confSummary);
        context.startActivity(intent);
    }

    public static void showCommonAlert(Context context, CommonAlertFrom alertFrom) {
        Intent intent = new Intent(context, CommonAlertDialog.class);
        // NEW_TASK lets the dialog activity start from a context that is not an Activity, such as
        // the application context or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_alert_from", alertFrom);
        context.startActivity(intent);
    }

    public static void openTangClientInstall(Context context, Conference conference) {
        Intent intent = new Intent(context, TangClientInstallActivity.class);
        intent.putExtra("extra_conference", conference);
        context.startActivity(intent);
    }

    public static void openCardPlaceholder(final Context context, long targetId, final int currentViewMode, final int targetTab, final boolean doRefresh) {

    }

    public static void openConference(Context context, Conference conference, ItemCallback<ReturnMessage> action) {
        JoinConfUtil.joinTangConference(context, conference, action);
    }

    public static void showConfMsgUI(Context context, long eventId, long startTime, int shareId, String vmrid, Conference conference) {
        Intent intent = new Intent(context, ConferenceMsgActivity.class);

        // Starting an activity from a non-Activity context needs NEW_TASK; an Activity caller
        // keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("extra_event_id", eventId);
        intent.putExtra("extra_conference_start_time", startTime);
        intent.putExtra("extra_share_id", shareId);
        intent.putExtra("extra_conference_icanlender", vmrid);
        intent.putExtra("extra_conference", conference);
        context.startActivity(intent);

        LogUtil.info("IntentUtil", "showConfMsgUI->use eventId = %d, startTime = %d", eventId, startTime);
    }

    public static void setIntentSession(Intent intent, Bundle bundle) {
        // A null bundle is logged and leaves the intent untouched.
        if (bundle == null) {
            LogUtil.e("IntentUtil", "setIntentSession->Invalid param of oriIntent null");
            return;
        }
        // Copies six session keys, using fixed defaults when a key is absent: session id 0, media
        // type 1, conversation 0, no_send_msg false, and null for title and recipient. Other
        // extras of the source are not copied; copyExtras does that.
        intent.putExtra("extra_session_id", bundle.getLong("extra_session_id", 0L));
        intent.putExtra("extra_media_type", bundle.getInt("extra_media_type", 1));
        intent.putExtra("extra_session_title", bundle.getString("extra_session_title"));
        intent.putExtra("extra_conversation", bundle.getInt("extra_conversation", 0));
        intent.putExtra("extra_chat_tojid", bundle.getSerializable("extra_chat_tojid"));
        intent.putExtra("no_send_msg", bundle.getBoolean("no_send_msg"));
    }

    public static void setIntentSession(Intent intent, Intent oriIntent) {
        if (oriIntent == null) {
            LogUtil.e("IntentUtil", "setIntentSession->Invalid param of oriIntent null");
            return;
        }
        // getExtras returns null when the source intent has no extras, and the Bundle overload
        // then rejects it with a log line.
        setIntentSession(intent, oriIntent.getExtras());
    }

    public static void setIntentSession(Intent intent, ChatRoomSession session, int vmrid) {
        if (session == null) {
            LogUtil.e("IntentUtil", "setIntentSession->Invalid param of oriIntent null");
            return;
        }
        intent.putExtra("extra_session_id", session.sessionId);
        // Media type is always 1 on this path, and no_send_msg is not written, unlike the Bundle
        // overload.
        intent.putExtra("extra_media_type", 1);
        intent.putExtra("extra_session_title", session.title);
        intent.putExtra("extra_conversation", session.conversation);
        intent.putExtra("extra_chat_tojid", session.toJid);
    }

    public static void openMainTab(Context context, int tabIndex, boolean isFormSession, Bundle data) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP, if the main screen is already in the task, the screens above it are
        // closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", tabIndex);
        intent.putExtra("extra_tabswitch_notify", isFormSession);
        if (data != null)
            intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    /**
     * Copies only the six session keys handled by setIntentSession, not every extra as copyExtras
     * does.
     */
    public static void copyIntentSession(Intent intent, Intent oriIntent) {
        setIntentSession(intent, oriIntent);
    }

    /** Every extra of the original intent goes on to the new one. */
    public static void copyExtras(Intent intent, Intent oriIntent) {
        if (oriIntent != null) {
            intent.putExtras(oriIntent);
        }
    }
}
