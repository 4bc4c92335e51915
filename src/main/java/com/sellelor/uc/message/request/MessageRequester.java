/*
 * Fetches one page of messages between two users over HTTP, parses it and stores it in the local
 * message store. Then it updates the session's 't' timestamp markers so that the page's time
 * bounds are recorded. Where and how the markers are cleared or written depends on the query
 * direction, on a pull-down refresh, and on whether the page came back full. Callers receive a
 * ReturnMessage whose body holds the saved count, not the messages.
 */
package com.sellelor.uc.message.request;

import com.sellelor.uc.api.FormRequest;
import com.sellelor.uc.api.HttpSender;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONObject;

public class MessageRequester extends UcApi {
    private static final String tag = "c";
    private static volatile MessageRequester instance3 = null;

    private HttpSender httpClient;
    private MessageQueryBuilder paramsBuilder;
    private MessageJsonParser messageParser;

    /**
     * Uses the shared sender and parser instances but a builder of its own.
     */
    private MessageRequester() {
        this.httpClient = HttpSender.getInstance();
        this.paramsBuilder = new MessageQueryBuilder();
        this.messageParser = MessageJsonParser.getInstance();
    }

    public static MessageRequester getInstance() {
        if (instance3 == null) {
            synchronized (MessageRequester.class) {
                if (instance3 == null) {
                    instance3 = new MessageRequester();
                }
            }
        }
        return instance3;
    }

    /**
     * On success the body ends as an Integer: the number of saved messages, or 0. On failure the
     * errorCode is set and the body is left unset.
     */
    public ReturnMessage requestMessageList(int fromUserID, int toUserID, int type, long startTime, long endTime, int isRead, int count, int reverse, boolean isPullDown) {
        ReturnMessage result = new ReturnMessage();
        // 1、构建查询键值对
        List<NameValuePair> params = paramsBuilder.buildQueryParams(fromUserID, toUserID, type, startTime, endTime, isRead, count, reverse);
        // 2、发送请求
        String apiUrl = Constants2.getUccV2SecureUrl("/message/contentbyid", true);
        FormRequest request = new FormRequest(apiUrl, params, "GET");
        JSONObject jsonObj = httpClient.sendRequest(request);
        if (jsonObj != null) {
            //3、解析结果
            try {
                // A response with no "code" field throws here and falls to the catch. Any parser
                // exception, including a runtime one, does the same.
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess()) {
                    List<Message> msgList = messageParser.parseMsgList(jsonObj);
                    result.body = msgList;
                } else {
                    LogUtil.error(tag, "requestMsgList->error status code = %d", result.errorCode);
                    // Server codes that are not a success are passed through the common normalizer
                    // before being returned.
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }
            } catch (Exception e) {
                result.errorCode = 174;
                LogUtil.error(tag, "requestMsgList->json exception", e);
            }
        } else {
            LogUtil.error(tag, "requestMsgList->response of jsonObj is null!");
            // A null response from the sender is reported with its own code, 173, separate from
            // the parse failure code 174.
            result.errorCode = 173;
        }

        if (result.isSuccess()) {
            @SuppressWarnings("unchecked")
            List<Message> msgList = (List<Message>) result.body;
            if (msgList != null && !msgList.isEmpty()) {
                //保存消息到本地
                SessionManager2.getMessageDao().saveMsgList(msgList);
                int realCount = msgList.size();
                // The session id comes from the first message only, so the whole page is treated
                // as belonging to one session.
                long SessionId = msgList.get(0).getChatSessionId();
                result.body = realCount;
                LogUtil.info(tag, "requestMsgList->chatSessionID: %d, realCount = %d, requestCount = %d",
                        SessionId, realCount, count);
                // With reverse 0, the last message's timestamp bounds the range from below and the
                // first message's timestamp bounds it from above.
                if (reverse == 0) {
                    long startTime_local = msgList.get(realCount - 1).timestamp; //最后一条消息时间戳
                    long endTime_local = msgList.get(0).timestamp; //第一条消息时间戳
                    // Pull-down: markers between the page bounds are cleared. For a full page of
                    // 20 with timestamps 100 to 500, a flag-1 marker is placed at 100. A flag-0
                    // marker is always placed at 500, and the session is marked read.
                    if (isPullDown) {
                        // 下拉刷新
                        SessionManager2.getTimestampDao().deleteRange('t', SessionId, startTime_local, endTime_local);
                        if (realCount >= count) {
                            SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, startTime_local, (byte) 1);
                        }
                        SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, endTime_local, (byte) 0);
                        SessionMgr.getInstance().setReadState(SessionId, true);
                    } else {
                        // A full page clears markers from its oldest timestamp up to the requested
                        // end and places a flag-1 marker there. A short page clears the whole
                        // requested window and adds no marker.
                        if (realCount >= count) {
                            SessionManager2.getTimestampDao().deleteRange('t', SessionId, startTime_local, endTime); SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, startTime_local, (byte) 1);
                        } else {
                            SessionManager2.getTimestampDao().deleteRange('t', SessionId, startTime, endTime);
                        }
                    }

                } else if (reverse == 1) {
                    long startTime_local = msgList.get(0).timestamp; //第一条消息时间戳
                    long endTime_local = msgList.get(realCount - 1).timestamp; //最后一条消息时间戳
                    // A full page always ends with a flag-0 marker at its upper bound. A short
                    // page clears from its lower bound to the requested end and places a flag-1
                    // marker at that lower bound.
                    if (realCount >= count) {
                        if (isPullDown) {
                            SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, startTime_local, (byte) 1); // 下拉刷新
                        } else {
                            SessionManager2.getTimestampDao().deleteRange('t', SessionId, startTime_local, endTime_local);
                        }
                        SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, endTime_local, (byte) 0);
                    } else {
                        SessionManager2.getTimestampDao().deleteRange('t', SessionId, startTime_local, endTime);
                        SessionManager2.getTimestampDao().insertTimestamp('t', SessionId, startTime_local, (byte) 1);
                    }
                }
            } else {
                // An empty or absent list still counts as success, with a body of 0.
                result.body = 0;
            }
        }
        return result;
    }
}
