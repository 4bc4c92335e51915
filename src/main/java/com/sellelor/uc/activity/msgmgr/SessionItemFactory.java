/*
 * Builds a session list view holder for a given message time.
 */
package com.sellelor.uc.activity.msgmgr;

/**
 * 会话消息工厂接口
 */
public interface SessionItemFactory {
    MsgItemUtil.MsgViewHolderBase createItem(long msgTime);
}
