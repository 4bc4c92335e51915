package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;

import java.util.List;

/**
 * <p>IM消息区域回调接口
 * <p>对于IM消息的回调接口回调，都统一汇总到此处处理；
 * <p>以便于统一处理对于回调后的消息发送
 *
 */
public interface ChatContentCallback extends MsgSenderListener {
    /**
     * A dynamic emoji picked in a grid goes the way of any picked emoji.
     */
    @Override
    default void sendEmoji(EmojiContent emoji) {
        onEmojiSelected(emoji);
    }

    /**
     * <p>表情发送回调接口
     *
     * @param emojiContent 表情内容
     */
    void onEmojiSelected(EmojiContent emojiContent);

    /**
     * <p>图片/语音/视频发送回调接口
     *
     * @param mediaContent 图片/语音内容
     */
    void onMediaSelected(MediaContent mediaContent);

    /**
     * <p>API 提供的文本消息
     *
     * @param apiTextContent API 文本消息
     */
    void onApiTextSelected(APITextContent apiTextContent);

    /**
     * <p>图片/语音/视频下载回调接口
     *
     * @param mediaContent 图片内容
     */
    void onMediaDownload(MediaContent mediaContent);

    /**
     * <p>图片/语音/视频转存回调接口
     *
     * @param mediaContent 图片/语音/视频内容
     */
    void onMediaSave(MediaContent mediaContent);

    /**
     * <p>普通文本消息分享回调接口
     *
     * @param textContent  文本内容
     * @param toSessionIds 当前消息转发给指定IM会话
     */
    void onTextShared(TextContent textContent, List<JID> toSessionIds);
}
