package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * Description：消息解析器接口
 */
public interface MessageCodec {
    /**
     * @param msg    要解析的消息对象
     * @param body   包含具体消息内容的body对象
     * @param extArr 备用的扩展packet
     */
    void parseContent(IMMessage msg, UcMessageBody body, byte[] extArr);

    /**
     * 将消息内容对象填充到UcMessageBody对象中
     * @param msg 包含具体消息内容的消息对象
     * @return 返回UcMessageBody对象
     */
    UcMessageBody packContent(IMMessage msg);
}
