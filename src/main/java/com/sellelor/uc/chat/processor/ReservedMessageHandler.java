package com.sellelor.uc.chat.processor;

/**
 * 保留的消息处理者
 */
class ReservedMessageHandler {
}
