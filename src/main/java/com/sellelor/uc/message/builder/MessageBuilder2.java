/*
 * Common contract: turn a session plus content and optional extras into a Message.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.biz.msgmgr.Message;

public interface MessageBuilder2 {

	public Message build(ChatSession session, Object mediaContent, Object... goods);
}
