package com.sellelor.sdk.messenger.nim

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * 自定义消息附件
 * @param content 消息内容
 */
class DefaultCustomAttachment(val content: String) : MsgAttachment {
    /**
     * Returns content unchanged whether sending or not, so content must already be in wire form.
     */
    override fun toJson(send: Boolean): String {
        return content
    }
}
