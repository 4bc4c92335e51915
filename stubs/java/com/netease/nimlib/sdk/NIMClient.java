/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client: one account in this process. Login and entering a chat room succeed (the account given is taken
 * as it is); messages sent are kept per chat room and returned by the history pull.
 */
public final class NIMClient {
    private static SDKOptions options;
    private static LoginInfo loginInfo;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> onlineObservers = new ArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    private static final List<ChatRoomMessage> roomMessages = new ArrayList<>();
    private static final List<IMMessage> sentMessages = new ArrayList<>();
    private static MsgAttachmentParser attachmentParser;

    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        loginInfo = info;
    }

    public static void initSDK() {
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Chat room messages sent so far, oldest first. */
    public static List<ChatRoomMessage> chatRoomMessages() {
        return Collections.unmodifiableList(roomMessages);
    }

    /** Point-to-point messages sent so far, oldest first. */
    public static List<IMMessage> sentMessages() {
        return Collections.unmodifiableList(sentMessages);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The status changes on the main thread after the call that caused it, as a server's answer would. */
    private static void setStatus(StatusCode code) {
        post(() -> {
            status = code;
            for (Observer<StatusCode> o : new ArrayList<>(onlineObservers)) o.onEvent(code);
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) return (T) AUTH;
        if (clazz == AuthServiceObserver.class) return (T) AUTH_OBSERVER;
        if (clazz == ChatRoomService.class) return (T) ROOM;
        if (clazz == ChatRoomServiceObserver.class) return (T) ROOM_OBSERVER;
        if (clazz == MsgService.class) return (T) MSG;
        if (clazz == MsgServiceObserve.class) return (T) MSG_OBSERVER;
        throw new IllegalArgumentException(clazz.getName());
    }

    private static <E> void observe(List<E> list, E observer, boolean register) {
        if (register) list.add(observer);
        else list.remove(observer);
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
                return new InvocationFuture<>(null, 302);
            }
            loginInfo = info;
            setStatus(StatusCode.LOGINED);
            return new InvocationFuture<>(info, 200);
        }

        @Override
        public void logout() {
            loginInfo = null;
            setStatus(StatusCode.UNLOGIN);
        }

        @Override
        public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
            return new InvocationFuture<>(null, 200);
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(onlineObservers, observer, register);
        }

        @Override
        public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
            // No other client of this account is ever online here.
        }
    };

    private static final ChatRoomService ROOM = new ChatRoomService() {
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            if (status != StatusCode.LOGINED) return new InvocationFuture<>(null, 1000);
            ChatRoomStatusChangeData change = new ChatRoomStatusChangeData(StatusCode.LOGINED, data.getRoomId());
            for (Observer<ChatRoomStatusChangeData> o : new ArrayList<>(roomStatusObservers)) post(() -> o.onEvent(change));
            return new InvocationFuture<>(new EnterChatRoomResultData(data.getRoomId()), 200);
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long time, int limit,
                QueryDirectionEnum direction) {
            List<ChatRoomMessage> out = new ArrayList<>();
            for (ChatRoomMessage m : roomMessages) {
                boolean after = direction == QueryDirectionEnum.QUERY_NEW ? m.getTime() >= time : m.getTime() <= time;
                if (m.getSessionId().equals(roomId) && after && out.size() < limit) out.add(m);
            }
            return new InvocationFuture<>(out, 200);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            if (status != StatusCode.LOGINED) return new InvocationFuture<>(null, 1000);
            message.setFromAccount(loginInfo.getAccount());
            roomMessages.add(message);
            return new InvocationFuture<>(null, 200);
        }
    };

    private static final ChatRoomServiceObserver ROOM_OBSERVER = new ChatRoomServiceObserver() {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            // Only this account is in the room here, so nothing arrives from others.
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe(roomStatusObservers, observer, register);
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            attachmentParser = parser;
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (status != StatusCode.LOGINED) return new InvocationFuture<>(null, 1000);
            message.setFromAccount(loginInfo.getAccount());
            sentMessages.add(message);
            return new InvocationFuture<>(null, 200);
        }
    };

    private static final MsgServiceObserve MSG_OBSERVER = (observer, register) -> {
        // Nothing arrives from other accounts here.
    };
}
