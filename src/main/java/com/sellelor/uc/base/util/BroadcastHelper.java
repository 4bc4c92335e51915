/*
 * Connects the app's senders and listeners through static pairs of methods. A broadcast method
 * builds an intent with a fixed action, extras and often a gnet URI. A register method builds an
 * IntentFilter whose action and path prefix select those intents. Local traffic runs through
 * LocalBroadcastManager bound to MyApplication.getAppContext(), so it stays in this process and
 * callers need no Context. Session URIs split a 64-bit session id into its high and low 32-bit
 * halves as two path segments. Registrations stay until unregisterReceiver releases them, and that
 * method also detaches a PhoneStateReceiver from the application context.
 */
package com.sellelor.uc.base.util;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import com.sellelor.imlib.thrift.SessionTopContent;
import com.sellelor.imlib.thrift.SyncMessageId;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.FileComments;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.receiver.PhoneStateReceiver;

import java.io.Serializable;

/**
 * Builds the app's internal intents and filters; all sending and registering goes through
 * sendLocalBroadcast and registerLocalReceiver, except the phone state receiver, which is registered
 * with the application context to get system broadcasts. Filters given an id or URI also match on data:
 * scheme gnet, host com.sellelor.uc, and a path added with type 1 (PatternMatcher.PATTERN_PREFIX). The
 * path is a prefix test, so a filter for "/conf/12" also accepts "/conf/123". Under IntentFilter
 * matching, a filter with no data accepts only intents that carry no data URI.
 */
public class BroadcastHelper {
    /**
     * No data is added, so this filter matches intents of the action that carry no URI, such as
     * those from broadcastAction, broadcastNewMsgNumber or broadcastRefreshConversation.
     */
    public static void registerActionReceiver(BroadcastReceiver receiver, String actionName) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(actionName);
        registerLocalReceiver(receiver, filter);
    }

    /**
     * A null uriString gives an action-only filter. Otherwise the host, scheme and path of the
     * parsed URI restrict matching, and the null port in addDataAuthority accepts any port.
     */
    public static void registerActionReceiverForUri(Context context, BroadcastReceiver receiver, String action, String uriString) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    public static void registerCardUpdateReceiver(Context context, BroadcastReceiver receiver, String uriString) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.cardUpdate");
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * uriString must be non-null, because it is parsed without a check and Uri.parse throws
     * NullPointerException on null. broadcastClearMsg sends to /message/<high>/<low>, so pass that
     * session's URI to follow one session.
     */
    public static void registerClearMsgReceiver(Context context, BroadcastReceiver receiver, String uriString) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.clearMsg");
        Uri uri = Uri.parse(uriString);
        filter.addDataAuthority(uri.getHost(), null);
        filter.addDataScheme(uri.getScheme());
        filter.addDataPath(uri.getPath(), 1);
        registerLocalReceiver(receiver, filter);
    }

    /**
     * One filter covers three actions under the same /conf/<eventId> prefix that
     * broadcastConferenceEvent writes; the receiver tells them apart with getAction(). With
     * eventId null the filter carries no data.
     */
    public static void registerConfReceiver(BroadcastReceiver receiver, String eventId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.confInvite");
        filter.addAction("com.sellelor.uc.action.confUpdate");
        filter.addAction("com.sellelor.uc.action.confForward");
        if (eventId != null) {
            Uri uri = Uri.parse("gnet://com.sellelor.uc/conf/" + eventId);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * eventId "5" gives path /confreject/5, the same path that broadcastConfReject(5, ...) writes,
     * so the two pair up.
     */
    public static void registerConfRejectReceiver(BroadcastReceiver receiver, String eventId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.confReject");
        if (eventId != null) {
            Uri uri = Uri.parse("gnet://com.sellelor.uc/confreject/" + eventId);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Same pattern, using the /confcancel/ path that broadcastConfCancel writes.
     */
    public static void registerConfCancelReceiver(BroadcastReceiver receiver, String eventId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.confCancel");
        if (eventId != null) {
            Uri uri = Uri.parse("gnet://com.sellelor.uc/confcancel/" + eventId);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Same pattern, using the /confaccept/ path that broadcastConfAccept writes.
     */
    public static void registerConfAcceptReceiver(BroadcastReceiver receiver, String eventId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.confAccept");
        if (eventId != null) {
            Uri uri = Uri.parse("gnet://com.sellelor.uc/confaccept/" + eventId);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Registers one receiver under three filters. Their actions don't overlap, so an intent
     * matches at most one of them and is delivered once. A single unregisterReceiver call removes
     * all three, because LocalBroadcastManager drops every filter recorded for that receiver.
     * Cancel intents are not covered here; registerConfCancelReceiver adds them.
     */
    public static void registerConfReceivers(BroadcastReceiver receiver, String eventId) {
        registerConfRejectReceiver(receiver, eventId);
        registerConfAcceptReceiver(receiver, eventId);
        registerConfReceiver(receiver, eventId);
    }

    /**
     * uriString must be non-null. broadcastDeptUpdate sends to /department/<userId>, so a URI
     * ending in /department/12 follows userId 12.
     */
    public static void registerDeptUpdateReceiver(Context context, BroadcastReceiver receiver, String uriString) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.deptUpdate");
        Uri uri = Uri.parse(uriString);
        filter.addDataAuthority(uri.getHost(), null);
        filter.addDataScheme(uri.getScheme());
        filter.addDataPath(uri.getPath(), 1);
        registerLocalReceiver(receiver, filter);
    }

    /**
     * uriString must be non-null. broadcastGroupUpdate sends to /group/update/<to.userID>, so a
     * URI whose path is /group/update/ receives every group.
     */
    public static void registerGroupUpdateReceiver(Context context, BroadcastReceiver receiver, String uriString) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.groupUpdate");
        Uri uri = Uri.parse(uriString);
        filter.addDataAuthority(uri.getHost(), null);
        filter.addDataScheme(uri.getScheme());
        filter.addDataPath(uri.getPath(), 1);
        registerLocalReceiver(receiver, filter);
    }

    /**
     * No data is added, so this receives shareRecConfExclude intents only when they carry no URI.
     * broadcastRecConfExclude always sets data, so to reach this filter an intent must be sent
     * without a URI, for example through broadcastAction.
     */
    public static void registerShareRecConfExcludeReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.shareRecConfExclude");
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Pairs with broadcastRecConfExclude when its action argument is recConfExclude. parentEventId
     * 9 gives path /recconf/exclude/9.
     */
    public static void registerRecConfExcludeReceiver(BroadcastReceiver receiver, String parentEventId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.recConfExclude");
        if (parentEventId != null) {
            Uri uri = Uri.parse("gnet://com.sellelor.uc/recconf/exclude/" + parentEventId);
            filter.addDataAuthority(uri.getHost(), null);
            filter.addDataScheme(uri.getScheme());
            filter.addDataPath(uri.getPath(), 1);
        }
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Within this class, only unregisterReceiver also unregisters from the application context, so
     * a receiver registered here must be released through it.
     */
    public static void registerPhoneStateReceiver(PhoneStateReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        MyApplication.getAppContext().registerReceiver(receiver, filter);
    }

    /**
     * broadcastIncomingCall sends this action without data, so this action-only filter matches it.
     */
    public static void registerIncomingCallReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.phonestate.incoming");
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Pairs with broadcastCallOutState, which puts its message under
     * extra_conference_call_out_state_msg and sets no data.
     */
    public static void registerCallOutStateReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.calloutstate");
        registerLocalReceiver(receiver, filter);
    }

    public static void broadcastDeptUpdate(int userId) {
        Intent intent = new Intent("com.sellelor.uc.action.deptUpdate");
        intent.setData(Uri.parse("gnet://com.sellelor.uc/department/" + userId));
        sendLocalBroadcast(intent);
    }

    /**
     * No URI is set, so only action-only filters receive it; the count travels as an int under
     * extra_newmsg_num.
     */
    public static void broadcastNewMsgNumber(int newMsgNum) {
        Intent intent = new Intent("com.sellelor.uc.action.newmsgnumber");
        intent.putExtra("extra_newmsg_num", newMsgNum);
        sendLocalBroadcast(intent);
    }

    public static void broadcastOaStateMessage(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.oastate.newmsg");
        intent.putExtra("extra_message", message);
        sendLocalBroadcast(intent);
    }

    public static void broadcastAppEventNumber(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.app.eventnumber");
        intent.putExtra("extra_message", message);
        sendLocalBroadcast(intent);
    }

    /**
     * message must be non-null, because its conversation type and target id are read. The path
     * /message/<type>/<target> has the same two-segment layout that the sessionId-based methods
     * build.
     */
    public static void broadcastNewMessage(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.newmsg");
        intent.putExtra("extra_message", message);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/message/" + message.getConvType() + "/" + message.getConvTargetId()));
        sendLocalBroadcast(intent);
    }

    /**
     * message and message.to must be non-null. The path ends with the recipient's userID, so 55
     * gives /group/update/55.
     */
    public static void broadcastGroupUpdate(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.groupUpdate");
        intent.putExtra("extra_message", message);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/group/update/" + message.to.userID));
        sendLocalBroadcast(intent);
    }

    /**
     * The file id goes both into extra_file_id and into the /document/<fileId> path. A receiver
     * can therefore filter on one file and still read the id as a long.
     */
    public static void broadcastDocDelete(long fileId, Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.docDel");
        intent.putExtra("extra_file_id", fileId);
        intent.putExtra("extra_message", message);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/document/" + fileId));
        sendLocalBroadcast(intent);
    }

    public static void broadcastConfShareCreate(int shareId) {
        Intent intent = new Intent("com.sellelor.uc.action.confshare.create");
        intent.putExtra("extra_share_id", shareId);
        sendLocalBroadcast(intent);
    }

    /** Tells whose calendar the conference calendar shows now (0: the user's own). */
    public static void sendShareUserBroadcast(int shareId) {
        Intent intent = new Intent("com.sellelor.uc.action.confshare.user");
        intent.putExtra("extra_share_id", shareId);
        sendLocalBroadcast(intent);
    }

    public static void broadcastConfVideo(long eventId) {
        Intent intent = new Intent("com.sellelor.uc.action.confvedio");
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confvedio/" + eventId));
        sendLocalBroadcast(intent);
    }

    /**
     * summary must be non-null, because its eventId builds the path.
     */
    public static void broadcastConfDelDoc(ConfSummary summary) {
        Intent intent = new Intent("com.sellelor.uc.action.confdeldoc");
        intent.putExtra("extra_conference_summary", summary);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confdeldoc/" + summary.eventId));
        sendLocalBroadcast(intent);
    }

    /**
     * The URI puts the high 32 bits of sessionId first and the low 32 bits second. For example,
     * sessionId 12884901988 (3 << 32 plus 100) gives /message/3/100. Each half is cast to int, so
     * a half of 0xFFFFFFFF appears as -1.
     */
    public static void broadcastTitleUpdate(long sessionId, String convName, String convTitle) {
        Intent intent = new Intent("com.sellelor.uc.action.titleUpdate");
        // convName is stored under extra_session_title and convTitle under extra_session_avatar,
        // and receivers read them by these keys.
        intent.putExtra("extra_session_title", convName);
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_session_avatar", convTitle);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/message/" + (int) (sessionId >> 32) + "/" + (int) sessionId));
        sendLocalBroadcast(intent);
    }

    /**
     * The read message id is boxed into a Long and stored through a Bundle as a Serializable under
     * extra_at_message. The URI uses the same high/low session layout as broadcastTitleUpdate.
     */
    public static void broadcastAtMsgReaded(long sessionId, long atMsgId) {
        Intent intent = new Intent("com.sellelor.uc.action.atMsgReaded");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_at_message", Long.valueOf(atMsgId));
        intent.putExtras(bundle);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/message/" + (int) (sessionId >> 32) + "/" + (int) sessionId));
        sendLocalBroadcast(intent);
    }

    /**
     * Uses the same session URI layout, so a filter registered for one session's path gets acks
     * for that session, subject to prefix matching.
     */
    public static void broadcastAck(long sessionId, Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.ack");
        intent.putExtra("extra_message", message);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/message/" + (int) (sessionId >> 32) + "/" + (int) sessionId));
        sendLocalBroadcast(intent);
    }

    /**
     * The path carries both eventId and summaryId, for example /confsummary/7/3. A filter on
     * /confsummary/7 accepts updates to every summary of event 7, while one on /confsummary/7/3
     * follows a single summary.
     */
    public static void broadcastSummaryUpdate(ConfSummary summary) {
        Intent intent = new Intent("com.sellelor.uc.action.summaryUpdate");
        intent.putExtra("extra_conference_summary", summary);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confsummary/" + summary.eventId + "/" + summary.summaryId));
        sendLocalBroadcast(intent);
    }

    /**
     * A null summary sends nothing. The path carries only eventId, for example /confsummary/7.
     */
    public static void broadcastSummaryCreate(ConfSummary summary) {
        if (summary == null) {
            return;
        }
        Intent intent = new Intent("com.sellelor.uc.action.summaryCreate");
        intent.putExtra("extra_conference_summary", summary);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confsummary/" + summary.eventId));
        sendLocalBroadcast(intent);
    }

    public static void broadcastConfShareCancel(int shareId) {
        Intent intent = new Intent("com.sellelor.uc.action.confshare.cancel");
        intent.putExtra("extra_share_id", shareId);
        sendLocalBroadcast(intent);
    }

    /**
     * Each of the three call-state senders puts the number under extra_phone_number and sets no
     * data. The incoming one uses the action that registerIncomingCallReceiver and the
     * single-argument registerReceiver listen for.
     */
    public static void broadcastOutgoingCall(String phoneNumber) {
        Intent intent = new Intent("com.sellelor.uc.action.phonestate.outgoing");
        intent.putExtra("extra_phone_number", phoneNumber);
        sendLocalBroadcast(intent);
    }

    public static void broadcastIncomingCall(String phoneNumber) {
        Intent intent = new Intent("com.sellelor.uc.action.phonestate.incoming");
        intent.putExtra("extra_phone_number", phoneNumber);
        sendLocalBroadcast(intent);
    }

    public static void broadcastOffHookCall(String phoneNumber) {
        Intent intent = new Intent("com.sellelor.uc.action.phonestate.acceptcall");
        intent.putExtra("extra_phone_number", phoneNumber);
        sendLocalBroadcast(intent);
    }

    /**
     * eventId goes both into extra_event_id and into the /confaccept/<eventId> path that
     * registerConfAcceptReceiver filters on. conference is only stored as an extra, so nothing
     * here dereferences it.
     */
    public static void broadcastConfAccept(long eventId, long oriStartTime, Conference conference, int contacterId) {
        Intent intent = new Intent("com.sellelor.uc.action.confAccept");
        intent.putExtra("extra_conference", conference);
        intent.putExtra("extra_event_id", eventId);
        intent.putExtra("extra_ori_start_time", oriStartTime);
        intent.putExtra("extra_contacter_id", contacterId);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confaccept/" + eventId));
        sendLocalBroadcast(intent);
    }

    /**
     * Uses the same extras as broadcastConfAccept, under the /confreject/ path.
     */
    public static void broadcastConfReject(long eventId, long oriStartTime, Conference conference, int contacterId) {
        Intent intent = new Intent("com.sellelor.uc.action.confReject");
        intent.putExtra("extra_conference", conference);
        intent.putExtra("extra_event_id", eventId);
        intent.putExtra("extra_ori_start_time", oriStartTime);
        intent.putExtra("extra_contacter_id", contacterId);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confreject/" + eventId));
        sendLocalBroadcast(intent);
    }

    /**
     * Uses the same extras as broadcastConfAccept, under the /confcancel/ path.
     */
    public static void broadcastConfCancel(long eventId, long oriStartTime, Conference conference, int contacterId) {
        Intent intent = new Intent("com.sellelor.uc.action.confCancel");
        intent.putExtra("extra_event_id", eventId);
        intent.putExtra("extra_conference", conference);
        intent.putExtra("extra_ori_start_time", oriStartTime);
        intent.putExtra("extra_contacter_id", contacterId);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/confcancel/" + eventId));
        sendLocalBroadcast(intent);
    }

    public static void broadcastConferenceEvent(Message message, Conference conference, int userId, String action) {
        // The caller chooses the action, for example one that registerConfReceiver listens for.
        // conference must be non-null because its startTime and eventId are read.
        Intent intent = new Intent(action);
        intent.putExtra("extra_message", message);
        intent.putExtra("extra_conference", conference);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_conference_start_time", conference.startTime);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/conf/" + conference.eventId));
        sendLocalBroadcast(intent);
    }

    /**
     * The caller chooses the action; only recConfExclude matches registerRecConfExcludeReceiver.
     * The path prefix uses parentEventId, not eventId, so every exclusion under one parent reaches
     * the same filter.
     */
    public static void broadcastRecConfExclude(Message message, long parentEventId, long oriStartTime, long eventId, int userId, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("extra_message", message);
        intent.putExtra("extra_parent_event_id", parentEventId);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_ori_start_time", oriStartTime);
        intent.putExtra("extra_event_id", eventId);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/recconf/exclude/" + parentEventId));
        sendLocalBroadcast(intent);
    }

    /**
     * No URI is set, so an action-only refreshConversation filter gets refreshes for every
     * session; sessions can be told apart only from extra_session_id.
     */
    public static void broadcastRefreshConversation(long sessionId, int type) {
        Intent intent = new Intent("com.sellelor.uc.action.refreshConversation");
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_conversation", type);
        sendLocalBroadcast(intent);
    }

    /**
     * The URI follows the high/low layout, so sessionId 12884901988 gives /message/3/100.
     * registerClearMsgReceiver must be given that URI to follow one session. The full id also
     * travels as extra_session_id.
     */
    public static void broadcastClearMsg(long sessionId) {
        String dataString = "gnet://com.sellelor.uc/message/" + (int) (sessionId >> 32) + "/" + (int) sessionId;
        Intent intent = new Intent("com.sellelor.uc.action.clearMsg");
        intent.setData(Uri.parse(dataString));
        intent.putExtra("extra_session_id", sessionId);
        sendLocalBroadcast(intent);
    }

    /**
     * Unlike broadcastClearMsg, this sets no URI, so only action-only delMsg filters receive it.
     */
    public static void broadcastDeleteMsg(long sessionId) {
        Intent intent = new Intent("com.sellelor.uc.action.delMsg");
        intent.putExtra("extra_session_id", sessionId);
        sendLocalBroadcast(intent);
    }

    /**
     * The sequence number goes under the bare key seq, not under an extra_-prefixed key.
     */
    public static void broadcastRevocation(long sessionId, long seq) {
        Intent intent = new Intent("com.sellelor.uc.action.revocation");
        intent.putExtra("seq", seq);
        intent.putExtra("extra_session_id", sessionId);
        sendLocalBroadcast(intent);
    }

    public static void broadcastUpdateMsgNum(long sessionId, int newMsgNum, int sysMsgNum) {
        Intent intent = new Intent("com.sellelor.uc.action.updateMsgNum");
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_newmsg_num", newMsgNum);
        intent.putExtra("extra_sysmsg_num", sysMsgNum);
        sendLocalBroadcast(intent);
    }

    /**
     * A null sessionInfo sends nothing.
     */
    public static void broadcastNewSession(SessionInfo sessionInfo) {
        if (sessionInfo == null) {
            return;
        }
        Intent intent = new Intent("com.sellelor.uc.action.newSession");
        intent.putExtra("extra_session_info", sessionInfo);
        sendLocalBroadcast(intent);
    }

    /**
     * item goes in through the Serializable overload, so receivers read it with
     * getSerializableExtra.
     */
    public static void broadcastSelectedItemDelete(Serializable item) {
        Intent intent = new Intent("com.sellelor.uc.action.selectedItemDelete");
        intent.putExtra("extra_deleted_item", item);
        sendLocalBroadcast(intent);
    }

    /**
     * A null message sends nothing; isReturn travels as extra_is_return.
     */
    public static void broadcastVoiceToText(Message message, boolean isReturn) {
        if (message == null) {
            return;
        }

        Intent intent = new Intent("com.sellelor.uc.action.voice2TxtMsg");
        intent.putExtra("extra_message", message);
        intent.putExtra("extra_is_return", isReturn);
        sendLocalBroadcast(intent);
    }

    public static void broadcastRedoTranslateMsg(Message message, boolean isReturn) {
        if (message == null) {
            return;
        }

        Intent intent = new Intent("com.sellelor.uc.action.redoTranslateMsg");
        intent.putExtra("extra_message", message);
        intent.putExtra("extra_is_return", isReturn);
        sendLocalBroadcast(intent);
    }

    public static void broadcastCallOutState(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.calloutstate");
        intent.putExtra("extra_conference_call_out_state_msg", message);
        sendLocalBroadcast(intent);
    }

    /**
     * These two actions start with com.sellelor.action rather than com.sellelor.uc.action, and
     * filters must match the exact string.
     */
    public static void broadcastClearSystemMsgCount() {
        sendLocalBroadcast(new Intent("com.sellelor.action.is.clear_system_msg_count"));
    }

    public static void broadcastClearSystemMsgCountProcessor() {
        sendLocalBroadcast(new Intent("com.sellelor.action.is.clear_system_msg_count_processor"));
    }

    /**
     * The extras use keys shaped like actions, and receivers must read them by these exact
     * strings.
     */
    public static void broadcastStorageConfAvatar(int sessionIdLow, String userIds) {
        Intent intent = new Intent("com.sellelor.action.is.storage_conf_avatar");
        intent.putExtra("com.sellelor.action.is.storage_conf_avatar_id", sessionIdLow);
        intent.putExtra("com.sellelor.action.is.storage_conf_avatar_userids", userIds);
        sendLocalBroadcast(intent);
    }

    public static void broadcastFeatureVersionUpgrade() {
        sendLocalBroadcast(new Intent("com.sellelor.uc.action.featureVersionUpgrade"));
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // Register, unregister and send all use the application context (phone state receivers
        // are registered on it directly), so callers need no Context of their own.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(receiver);
        // Only a PhoneStateReceiver may also be registered on the application context, so only it
        // gets the second unregister. The local unregister before it is harmless for a receiver
        // never registered locally, because LocalBroadcastManager then returns without doing
        // anything.
        if (receiver instanceof PhoneStateReceiver) {
            try {
                MyApplication.getAppContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // Not registered with the application context.
            }
        }
    }

    /**
     * Delivery stays inside this process. The same receiver can hold several filters at once, as
     * registerConfReceivers does.
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(receiver, filter);
    }

    /**
     * LocalBroadcastManager.sendBroadcast queues the intent and delivers it later on the main
     * thread, so receivers don't run inside this call. Its boolean result, whether any filter
     * matched, is ignored.
     */
    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * The extras use the short keys id and content.
     */
    public static void broadcastTopSession(SyncMessageId syncMsgId, SessionTopContent topContent) {
        Intent intent = new Intent("com.sellelor.uc.action.topsession");
        intent.putExtra("id", syncMsgId);
        intent.putExtra("content", topContent);
        sendLocalBroadcast(intent);
    }

    public static void broadcastNoDisturb(boolean noDisturbFlag, int groupId) {
        Intent intent = new Intent("com.sellelor.uc.action.nodisturb");
        intent.putExtra("extra_no_disturb", noDisturbFlag);
        intent.putExtra("extra_group_id", groupId);
        sendLocalBroadcast(intent);
    }

    /**
     * A count above zero sends show_conftab_icon false, and zero or less sends true. For example,
     * count 3 gives false and count 0 gives true.
     */
    public static void broadcastTotalNewCount(int count) {
        Intent intent = new Intent("com.sellelor.action_update_total_new_count");
        if (count > 0) {
            intent.putExtra("com.sellelor.action.is.show_conftab_icon", false);
        } else {
            intent.putExtra("com.sellelor.action.is.show_conftab_icon", true);
        }
        sendLocalBroadcast(intent);
    }

    /**
     * contacter must be non-null, because its userID builds the path (userID 8 gives
     * /contacter/8). The Parcelable cast picks that putExtra overload, so receivers read the value
     * with getParcelableExtra.
     */
    public static void broadcastCardUpdate(Contacter contacter) {
        Intent intent = new Intent("com.sellelor.uc.action.cardUpdate");
        intent.setData(Uri.parse("gnet://com.sellelor.uc/contacter/" + contacter.userID));
        intent.putExtra("extra_contacter", (Parcelable) contacter);
        sendLocalBroadcast(intent);
    }

    /**
     * fileComments must be non-null. A data filter must match the /document/<createTime> path
     * built here.
     */
    public static void broadcastNewComment(long sessionId, FileComments fileComments) {
        Intent intent = new Intent("com.sellelor.uc.action.newComment");
        intent.putExtra("extra_comment", fileComments);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/document/" + fileComments.createTime));
        sendLocalBroadcast(intent);
    }

    /**
     * A bare intent with no data or extras reaches only action-only filters, such as those from
     * registerActionReceiver.
     */
    public static void broadcastAction(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    // ---- the names the screens call these by ----

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registerLocalReceiver(receiver, filter);
    }

    /**
     * Overloads are chosen by static type, so a PhoneStateReceiver held in a BroadcastReceiver
     * variable goes to the overload below and is registered locally for incoming calls instead.
     */
    public static void registerReceiver(PhoneStateReceiver receiver) {
        registerPhoneStateReceiver(receiver);
    }

    /** Any other receiver given alone listens for incoming calls (the call-out screen's state receiver). */
    public static void registerReceiver(BroadcastReceiver receiver) {
        registerIncomingCallReceiver(receiver);
    }

    public static void registerLocalActionReceiver(BroadcastReceiver receiver, String actionName) {
        registerActionReceiver(receiver, actionName);
    }
}
