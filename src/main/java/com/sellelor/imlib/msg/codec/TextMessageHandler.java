/*
 * Decodes text bodies by copying the text field into the message; packing text is not handled and
 * always returns null.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.UcMessageBody;

public class TextMessageHandler implements MessageCodec {

    public static TextMessageHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TextMessageHandler() {}

    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] bytes) {
        msg.content = body.text; //填充消息内容
        // Example: pri 0x13 becomes 0x03, while 0x03 stays unchanged; msg.valid is not touched by
        // this handler.
        msg.pri &= 0xef; //清除优先级中的0x10位
        msg.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        return null;
    }
    
    private static class SingletonHolder {
        public static final TextMessageHandler INSTANCE = new TextMessageHandler();
    }
}
