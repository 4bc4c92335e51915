/*
 * Validates a batch of received messages and hands a snapshot of it to the message thread pool,
 * where a MessageTriggerTask decodes and dispatches each one off the caller's thread.
 */
package com.sellelor.imlib.msg;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.ThreadPool;
import com.sellelor.imlib.msg.msgsender.InboundMessage;

import java.util.List;

public class MessageProcessor {
    static final String TAG = "h";

    /**
     * 触发数据接收
     * @param recvList 待处理消息集合
     */
    public static void processMessages(List<InboundMessage> recvList) {
        if (recvList == null || recvList.isEmpty()) {
            LogUtil.w(TAG, "processMessage->Invalid param of recvList is null or empty");
            return;
        }

        //启用线程池触发消息通知
        InboundMessage[] messages = recvList.toArray(new InboundMessage[recvList.size()]);
        ThreadPool.MSG_THREAD_POOL.execute(new MessageTriggerTask(messages));
    }

}
