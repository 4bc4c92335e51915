/*
 * Connects the meeting's chat manager to app listeners and keeps a short history of received chat
 * messages. resetMeeting, run by the constructor, takes the meeting's IChatMgr and sets this
 * object as its event handler; the constructor throws if that fails. Ordinary chat messages are
 * first stored, up to three, in a deque guarded by messagesLock and then passed to each listener;
 * custom, speech-to-text, translation and waiting-room messages are only passed on. Send and save
 * calls forward straight to IChatMgr, and delete and finalize log the native pointer.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.ChatCallBack;
import com.tang.meetingsdk.IChatMessage;
import com.tang.meetingsdk.IChatMgr;
import com.tang.meetingsdk.IChatMgrEvent;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.SWIGTYPE_p_wchar_t;
import com.tang.meetingsdk.StringHelper;
import com.tang.meetingsdk.bean.HistoryMessage;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本模块接口用于会议中的聊天消息管理，主要包括聊天消息的接收、发送、历史消息查询等
 */
public class ChatManager extends IChatMgrEvent implements IManager {
    /**
     * Cap on stored history: with A, B and C held, receiving D drops A and leaves B, C, D.
     */
    private static final int MAX_HISTORY_MSG = 3;
    private IChatMgr iChatMgr;
    private List<ChatCallBack> chatCallBackList = new CopyOnWriteArrayList<>();
    /**
     * Created on the first received message. It is a plain ArrayDeque guarded by messagesLock.
     */
    private Deque<HistoryMessage> messages;  //消息队列
    private final Object messagesLock = new Object();

    /** 构造管理类,仅允许在SDK内部构造
     * @param iMeeting 所属IMeeting
     */
    ChatManager(IMeeting iMeeting){
        if(!resetMeeting(null, iMeeting)){
            throw new RuntimeException(ChatManager.class.getName());
        }
    }

    /**
     * Listeners sit in a copy-on-write list, so a listener may add or remove listeners during
     * dispatch; each loop walks the list as it was when the loop began.
     */
    private List<ChatCallBack> getChatCallBackList(){
        if (chatCallBackList == null){
            chatCallBackList = new CopyOnWriteArrayList<>();
        }
        return chatCallBackList;
    }

    /**
     * 接收自定义聊天信息的回调
     * @param iChatMessage 该条聊天信息
     */
    @Override
    public void OnRecvChatCustomMsg(IChatMessage iChatMessage) {
        // Null entries, which addChatCallBackList stores if passed null, are skipped in every
        // dispatch loop.
        for (ChatCallBack chatCallBack : getChatCallBackList()){
            if (chatCallBack != null)
                chatCallBack.onRecvChatCustomMsg(iChatMessage);
        }
    }

    /**
     * 接收聊天信息的回调
     * @param iChatMessage 该条聊天信息
     */
    @Override
    public void OnRecvChatMessage(IChatMessage iChatMessage) {
        // The deque is created lazily and changed only under messagesLock, so getHistoryMessages
        // on another thread never sees it mid-update; checking size before appending keeps at most
        // MAX_HISTORY_MSG entries, oldest first.
        synchronized (messagesLock) {
        if (messages == null){
            messages = new ArrayDeque<>();
        }
        if (messages.size() >= MAX_HISTORY_MSG) {
            messages.removeFirst();
        }
        HistoryMessage historyMessage = new HistoryMessage(iChatMessage);
        messages.addLast(historyMessage);
        }

        // Listeners run after the lock is released, so slow listener code does not block history
        // readers, and a listener that reads history already sees this message.
        for (ChatCallBack chatCallBack : getChatCallBackList()){
            if (chatCallBack != null)
                chatCallBack.onRecvChatMessage(iChatMessage);
        }
    }

    /**
     * 当收到消息时进行回调
     * @param sttChatMessage 语音信息类
     */
    @Override
    public void OnRecvSttMessage(IChatMessage sttChatMessage) {
        for (ChatCallBack chatCallBack : getChatCallBackList()){
            if (chatCallBack != null)
                chatCallBack.onRecvSttMessage(sttChatMessage);
        }
    }

    /**
     * 当收到等候室聊天消息时进行回调
     * @param waitingRoomChatMessage 聊天消息类
     */
    @Override
    public void OnRecvWaitingRoomChatMessage(IChatMessage waitingRoomChatMessage) {
        for (ChatCallBack chatCallBack : getChatCallBackList()){
            if (chatCallBack != null)
                chatCallBack.onRecvWaitingRoomChatMessage(waitingRoomChatMessage);
        }
    }

    /**
     * 当收到消息时进行回调
     * @param transChatMessage 消息类
     */
    @Override
    public void OnRecvSttTransMessage(IChatMessage transChatMessage) {
        for (ChatCallBack chatCallBack : getChatCallBackList()){
            if (chatCallBack != null)
                chatCallBack.onRecvSttTransMessage(transChatMessage);
        }
    }

    /**
     * 添加callBack接口,可实现多个callBack监听.
     * @param chatCallBack callBack接口
     */
    public void addChatCallBackList(ChatCallBack chatCallBack) {
        // The contains check stops duplicates, so a listener added twice still gets each event
        // once.
        if (!getChatCallBackList().contains(chatCallBack)){
            getChatCallBackList().add(chatCallBack);
        }
    }

    /**
     * 清除聊天信息监听初始化CallBack
     */
    public void clearChatCallBackList(){
        getChatCallBackList().clear();
    }

    @Override
    public synchronized void delete(){
        // The pointer is read before the native release, so the log that follows shows the
        // released address.
        long cPtr = IChatMgrEvent.getCPtr(this);
        super.delete();
        String log = String.format(Locale.getDefault(),
                "%s delete:ox%s", getClass().getSimpleName(), Long.toHexString(cPtr));
        TangLogUtil.w(log, true);
    }

    /**
     * 获取缓存的历史消息
     *
     * @return 最近收到的聊天消息，未收到过消息时为null
     */
    public List<HistoryMessage> getHistoryMessages(){
        // Returns a new list copied under the lock, oldest first, so callers can keep or change it
        // without touching the deque.
        synchronized (messagesLock) {
            Deque<HistoryMessage> messages = this.messages;
            return messages==null ? null : new ArrayList<>(messages);
        }
    }

    @Override
    protected void finalize(){
        // The pointer that is logged is read after super.finalize has run.
        super.finalize();
        String log = String.format(Locale.getDefault(),
                "%s finalize:ox%s", ChatManager.class.getSimpleName(), Long.toHexString(IChatMgrEvent.getCPtr(this)));
        TangLogUtil.w(log, true);
    }

    /**
     * 把聊天内容保存到指定路径
     * @param path              目标路径
     * @param iChatMessageGroup 当前groupMessages
     */
    public boolean saveMessages(String path, long iChatMessageGroup) {
        // Forwards directly with no null check, so this and the send methods need iChatMgr from a
        // successful resetMeeting.
        return iChatMgr.SaveMessages(path, iChatMessageGroup);
    }

    /**
     * 会议结束时自动调用.
     */
    @Override
    public boolean releaseOnQuit() {
        // Clears listeners but not the message history; the event handler set in resetMeeting
        // stays in place.
        clearChatCallBackList();
        TangLogUtil.d("ChatManager releaseOnQuit", true);
        return true;
    }

    /**
     * 移除callBack接口
     */
    public void removeChatCallBackList(ChatCallBack chatCallBack) {
        if (getChatCallBackList().contains(chatCallBack)){
            getChatCallBackList().remove(chatCallBack);
        }
    }

    /**
     * 切换会议
     * @param iMeetingGroup 所属IMeetingGroup对象
     * @param iMeeting 所属IMeeting
     * @return 用于验证是否与本SDK相关
     */
    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        // A null meeting leaves iChatMgr unchanged; a meeting with no chat manager sets it to null
        // before false is returned.
        if (null == iMeeting){
            return false;
        }else {
            iChatMgr = iMeeting.GetChatMgr();
            if (null == iChatMgr){
                return false;
            }else{
                iChatMgr.SetEvent(this);
                return true;
            }
        }
    }

    /**
     * 发送自定义聊天信息
     *
     * @param targetUserName 接收人用户名
     * @param customContent  消息内容
     * @return 用于验证是否与本SDK相关
     */
    public boolean sendCustomMessage(String targetUserName, String customContent) {
        return iChatMgr.SendCustomMessage(targetUserName, customContent);
    }

    /**
     * 发送文本消息
     *
     * @param targetUserName 接收人账号
     * @param text           需要发送的文字消息
     * @return 用于验证是否与本SDK相关
     */
    public boolean sendMessage(String targetUserName, String text) {
        // The text is converted to a native wide string for SendMessage and freed right after the
        // call, so the buffer lives exactly as long as the send.
        SWIGTYPE_p_wchar_t textWidth = StringHelper.CreateWChar(text);
        boolean success = iChatMgr.SendMessage(targetUserName, textWidth);
        StringHelper.DeleteWChar(textWidth);
        return success;
    }

    /**
     * 发送等候室消息
     *
     * @param targetUserName 接收人账号
     * @param stringSender   消息文字
     * @return 用于验证是否与本SDK相关
     */
    public boolean sendWaitingRoomMessage(String targetUserName, String stringSender) {
        return iChatMgr.SendWaitingRoomMessage(targetUserName, stringSender);
    }

    /**
     * 是否与当前会议相关
     *
     * @return 会议变更则销毁
     */
    @Override
    public boolean isMeetingRelated() {
        return true;
    }

    /**
     * 是否与当前会议组相关
     *
     * @return 会议组变更则销毁
     */
    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

}
