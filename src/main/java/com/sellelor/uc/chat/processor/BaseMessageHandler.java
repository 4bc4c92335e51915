/*
 * Provides the pipeline shared by message handlers: consume runs the subclass's processMessage and
 * passes any non-null result to SessionMgr.processPushMsg. A null return therefore means the
 * message was fully handled locally and goes no further.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

public abstract class BaseMessageHandler implements MessageConsumer {
    @Override
    public void consume(Message message) {
        deliverMessage(processMessage(message));
    }

    /**
     * 消息分发处理
     *
     * @param message
     */
    protected void deliverMessage(Message message) {
        if (message == null) {
            return;
        }
        SessionMgr.getInstance().processPushMsg(message);
    }

    protected abstract Message processMessage(Message message);
}
