/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
