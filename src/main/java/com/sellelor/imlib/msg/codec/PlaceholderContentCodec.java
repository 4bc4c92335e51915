package com.sellelor.imlib.msg.codec;

/**
 * 占位消息内容编解码器
 */
class PlaceholderContentCodec {
}
