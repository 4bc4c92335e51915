/*
 * Lists the calls a pooled media view must handle: starting and stopping, sliding away and back,
 * config and theme updates, temporary speaking, tool use and data loading.
 */
package com.cydelix.meeting.pool;

public interface IMediaView {
    /**
     * 重新开始/开启mediaView
     */
    void startView();

    /**
     * 停止mediaview
     */
    void stopView();

    /**
     * 滑走mediaview
     */
    void onPullUp();

    /**
     * 滑回mediaview
     */
    void onPullDown();

    /**
     * 更新config
     */
    void updateConfig();

    /**
     * 更新自己的主题
     */
    void changeColorStyle(String name);

    /**
     * 参加临时演讲
     */
    void voiceInspire(boolean isInspire);

    /**
     * 使用工具
     */
    void useTools(String usingToolId);

    /**
     * 开始加载数据
     */
    void startLoad();
}
