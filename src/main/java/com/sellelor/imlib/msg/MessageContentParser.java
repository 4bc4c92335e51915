/*
 * Routes an IMMessage to the content codec for its appId. parseContent lets that codec fill the
 * message's content from the decoded body and raw bytes, and marks the message invalid when no
 * codec matches. toMessageBody asks the codec to pack the content back into a UcMessageBody. Both
 * directions share getHandler, a fixed chain of appId checks that returns a singleton codec or
 * null.
 */
package com.sellelor.imlib.msg;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.codec.AckCodec;
import com.sellelor.imlib.msg.codec.AddressBookCodec;
import com.sellelor.imlib.msg.codec.ApiMessageCodec;
import com.sellelor.imlib.msg.codec.AudioChatCodec;
import com.sellelor.imlib.msg.codec.CalendarCodec;
import com.sellelor.imlib.msg.codec.ConfMessageCodec;
import com.sellelor.imlib.msg.codec.MessageCodec;
import com.sellelor.imlib.msg.codec.DefaultMessageContentProcessor;
import com.sellelor.imlib.msg.codec.FileTransmissionCodec;
import com.sellelor.imlib.msg.codec.OrganizeContentCodec;
import com.sellelor.imlib.msg.codec.PingCodec;
import com.sellelor.imlib.msg.codec.PresenceContentCodec;
import com.sellelor.imlib.msg.codec.RoomManagementContentCodec;
import com.sellelor.imlib.msg.codec.SyncContentCodec;
import com.sellelor.imlib.msg.codec.SystemMessageHandler;
import com.sellelor.imlib.msg.codec.TextMessageHandler;
import com.sellelor.imlib.msg.codec.TodoMessageHandler;
import com.sellelor.imlib.msg.codec.WbMessageHandler;
import com.sellelor.imlib.msg.codec.WikiMessageHandler;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.UcMessageBody;

public class MessageContentParser {
    private static final String TAG = "b";

    /**
     * content may be null, as when MessageCodec.toIMMessage builds a message without raw bytes.
     */
    public static void parseContent(IMMessage message, UcMessageBody msgBody, byte[] content) {
        MessageCodec handler = getHandler(message);
        if (handler != null) {
            handler.parseContent(message, msgBody, content);
        } else {
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", message);
            // The message is still returned to its caller, flagged so it can be recognised as
            // unparsed.
            message.valid = false;
        }
    }

    public static UcMessageBody toMessageBody(IMMessage message) {
        UcMessageBody msgBody = null;
        MessageCodec handler = getHandler(message);
        if (handler != null) {
            // Stays null when getHandler finds no codec for the appId.
            msgBody = handler.packContent(message);
        }
        return msgBody;
    }

    /**
     * Handlers use the MessageCodec type imported from the codec package, not the same-named class
     * in this package; checks run in order and the first matching appId wins.
     */
    public static MessageCodec getHandler(IMMessage message) {
        MessageCodec handler = null;
        // Chat and broadcast-assistant messages share the default content processor.
        if (message.appId == AppId.AppChat.getValue() || message.appId == AppId.AppBroadcastAssist.getValue()) {
            handler = DefaultMessageContentProcessor.getInstance();
        } else if (message.appId == AppId.AppMeeting.getValue()) {
            handler = ConfMessageCodec.getInstance();
        } else if (message.appId == AppId.AppCalendar.getValue()) {
            handler = CalendarCodec.getInstance();
        } else if (message.appId == AppId.AppNotify.getValue()) {
            handler = SystemMessageHandler.getInstance();
        } else if (message.appId == AppId.AppOrganization.getValue()) {
            handler = OrganizeContentCodec.getInstance();
        } else if (message.appId == AppId.AppAudio.getValue()) {
            handler = AudioChatCodec.getInstance();
        } else if (message.appId == AppId.AppPresence.getValue()) {
            handler = PresenceContentCodec.getInstance();
        } else if (message.appId == AppId.AppHeartbeat.getValue()) {
            handler = PingCodec.getInstance();
        } else if (message.appId == AppId.AppAck.getValue()) {
            handler = AckCodec.getInstance();
        } else if (message.appId == AppId.AppAddressBook.getValue()) {
            handler = AddressBookCodec.getInstance();
        } else if (message.appId == AppId.AppFiletransfer.getValue()) {
            handler = FileTransmissionCodec.getInstance();
        } else if (message.appId == AppId.AppTimeNews.getValue()) {
            handler = WbMessageHandler.getInstance();
        } else if (message.appId == AppId.AppAPI.getValue()) {
            handler = ApiMessageCodec.getInstance();
        } else if (message.appId == AppId.AppSync.getValue()) {
            handler = SyncContentCodec.getInstance();
        } else if (message.appId == AppId.AppThirdparty.getValue()) {
            handler = TextMessageHandler.getInstance();
        } else if (message.appId == AppId.AppRoomManagement.getValue()) {
            handler = RoomManagementContentCodec.getInstance();
        } else if (message.appId == AppId.AppWiki.getValue()) {
            handler = WikiMessageHandler.getInstance();
        } else if (message.appId == AppId.AppTodoTask.getValue()) { //任务中心
            handler = TodoMessageHandler.getInstance();
        }
        // Any appId not listed above leaves handler null.
        return handler;
    }
}
