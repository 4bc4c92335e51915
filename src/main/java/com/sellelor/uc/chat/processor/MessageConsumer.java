package com.sellelor.uc.chat.processor;

import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 消息的接收者
 */
public interface MessageConsumer {

    /**
     * 消息处理
     */
    void consume(Message msg);
}
