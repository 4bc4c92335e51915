package com.sellelor.uc.chat.processor;

/**
 * 空消息处理者
 */
class EmptyMessageHandler {
}
