/*
 * Keeps the stored @ mention list of a conversation in step with the server and with the session's
 * mention flag. A single shared instance sends remote requests through MessageService2. It then
 * mirrors successful results into AtMessageDao and, when a positive session id is given, sets or
 * clears the flag in the session info DAO and asks SessionMgr to refresh that session. Each public
 * method that calls the server changes local storage only after that call succeeds.
 */
package com.sellelor.uc.biz.msgmgr;

import com.sellelor.uc.api.message.MessageService2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.AtMessageDao;
import com.sellelor.uc.base.db.SessionInfoDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述 AtMessageManager 管理消息
 *
 */

public class AtMessageManager {
    /**
     * Tag passed to LogUtil for the errors logged here.
     */
    private static String LOG_TAG = "c";

    private AtMessageManager() {

    }

    /**
     * The holder class creates the instance on the first getInstance call, relying on JVM class
     * initialization to run the constructor once.
     */
    private static class SingletonHolder {
        private static AtMessageManager instance = new AtMessageManager();
    }

    /**
     * 获取实例
     */
    public static AtMessageManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 请求@（AT）消息列表
     */
    public ReturnMessage loadAtMessages(long id, int conversation) {
        // The conversation type is fixed at 1 here; the local list is returned only after a
        // successful refresh, otherwise the failed or null remote result is passed back.
        ReturnMessage result = requestAtMessageList(id, conversation, 1);
        if (result != null && result.isSuccess()) {
            result =  SessionManager2.getDao(AtMessageDao.class).queryByToId(conversation);
        }

        return result;
    }

    /**
     * 请求@（AT）消息列表并更新本地记录，列表为空时清理指定sessionId对应的AtMessages信息
     * @param sessionId
     * @param conversation
     * @param conversationType
     */
    public ReturnMessage requestAtMessageList(long sessionId,int conversation,int conversationType) {
        // Copying into a fresh list makes a null body and an empty body take the same path, and
        // both clear the stored mentions.
        List<AtMessage> atMessages = new ArrayList<AtMessage>();

        ReturnMessage result = MessageService2.getInstance().requestAtMsgList(conversation,conversationType,0,200);
        if(result != null && result.isSuccess()) {
            // Assumes that a successful response carries a List of AtMessage as its body.
            List<AtMessage> resultList = (List<AtMessage>)result.body;

            if(!CollectionUtil.isEmpty(resultList)) {
                atMessages.addAll(resultList);
            }

            if(CollectionUtil.isEmpty(atMessages)) {
                clearAtMessages(sessionId,conversation);
            }else {
                //全量更新
                ReturnMessage result2 = SessionManager2.getDao(AtMessageDao.class).replaceByToId(conversation,atMessages);
                if(result2 != null && result2.isSuccess()) {
                    // A sessionId of zero or below means there is no session row to flag.
                    if (sessionId > 0) {
                        SessionManager2.getDao(SessionInfoDAO.class).updateAtFlag(sessionId,true);
                        SessionMgr.getInstance().refreshSessionInfo(sessionId);
                    }
                    return result2;
                }else {
                    LogUtil.error(LOG_TAG," requestAtMsgList-> insert AtMessage By ToId failed.");
                    return result2;
                }
            }
        }

        // Reached on remote failure or after clearing, and returns the remote result unchanged.
        return result;
    }

    /**
     * Removes every stored mention for the conversation without contacting the server, then clears
     * the session's flag and refreshes it when sessionId is positive.
     */
    public void clearAtMessages(long sessionId, int conversation) {
        //删除指定toId的全部@（AT）消息
        SessionManager2.getDao(AtMessageDao.class).deleteByToId(conversation);
        if (sessionId > 0) {
            SessionManager2.getSessionInfoDao().updateAtFlag(sessionId, false);
            SessionMgr.getInstance().refreshSessionInfo(sessionId);
        }
    }

    /**
     * 删除指定@（AT）消息
     *
     * @param conversation
     * @param msgIds
     */
    public ReturnMessage requestDelAtMessages(long sessionId, int conversation,int conversationType,List<Long> msgIds) {
        // Local rows are deleted only when the server confirms; in both cases the remote result is
        // returned.
        ReturnMessage result = MessageService2.getInstance().deleteAtMessages(conversation,conversationType,msgIds);
        if(result != null && result.isSuccess()) {
            //删除成功，本地删除
            deleteAtMessages(sessionId,conversation,msgIds);

            return result;
        }else {
            LogUtil.error(LOG_TAG," requestDelAtMsg-> failed.");
            return result;
        }
    }

    /**
     * msgIds must be non-null. Each id is deleted one at a time, then the remaining list is
     * queried, so the caller receives what is left.
     */
    public ReturnMessage deleteAtMessages(long sessionId, int conversation,List<Long> msgIds) {
        for(Long msgId : msgIds) {
            SessionManager2.getDao(AtMessageDao.class).deleteByMsgSeq(conversation,msgId);
        }

        ReturnMessage result = SessionManager2.getDao(AtMessageDao.class).queryByToId(conversation);
        if(result != null && result.isSuccess()) {
            List<AtMessage> atMessages = (List<AtMessage>)result.body;
            // When nothing remains for the conversation, the session's mention flag is cleared and
            // the session refreshed.
            if (CollectionUtil.isEmpty(atMessages)) {
                SessionManager2.getDao(SessionInfoDAO.class).updateAtFlag(sessionId, false);
                SessionMgr.getInstance().refreshSessionInfo(sessionId);
            }
        }
        return result;
    }
}
