/*
 * Turns the messaging library's raw attachment string into a DefaultCustomAttachment.
 */
package com.sellelor.sdk.messenger.nim

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

/**
 * 消息解析器
 */
class CustomAttachParser : MsgAttachmentParser {
    /**
     * A null string becomes empty, so this never returns null.
     */
    override fun parse(data: String?): MsgAttachment? {
        return DefaultCustomAttachment(data ?: "")
    }
}
