/*
 * Holds one set of on/off switches for client features, plus a product type and an optional list
 * of market types, each starting from a fixed default. Every boolean starts true except
 * listLayoutEnabled, productType starts at 1 and marketTypes at null. Reads go through accessors
 * named after the flag, without a get prefix. Only five setters exist: contacts, feedback, market
 * types, settings and WeChat invite. The object keeps no other state, so calls may come in any
 * order and a new instance always starts from the defaults above.
 */
package com.cydelix.config;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its
 * initializer. No method validates anything, and each setter simply overwrites the old value.
 */
public class QsDefaultConfiguration {

    /**
     * 麦克风
     */
    private boolean speakerEnabled = true;

    /**
     * 视频
     */
    private boolean videoEnabled = true;

    /**
     * 列表显示（true才显示）
     */
    private boolean listLayoutEnabled = false;

    /**
     * 微信邀请
     */
    private boolean wechatInviteEnabled = true;

    /**
     * 是否能微信邀请
     */
    private boolean meetingWechatInviteEnabled = true;
    /**
     * 能否QQ邀请
     */
    private boolean qqInviteEnabled = true;
    /**
     * 能否通讯录邀请
     */
    private boolean contactsInviteEnabled = true;
    /**
     * 能否电话拨号邀请
     */
    private boolean dialInviteEnabled = true;
    /**
     * 举手
     */
    private boolean handupEnabled = true;

    /**
     * 聊天
     */
    private boolean chatEnabled = true;

    /**
     * 接入他方设备
     */
    private boolean accessEnabled = true;

    /**
     * 分组开会委员
     */
    private boolean multiCallEnabled = true;

    /**
     * 进入监视
     */
    private boolean monitorEnabled = true;

    /**
     * 点名
     */
    private boolean rollcallEnabled = true;

    /**
     * 双流
     */
    private boolean arcEnabled = true;
    /**
     * 录音
     */
    private boolean audioRecEnabled = true;

    /**
     * 主持人锁定
     */
    private boolean lockEnabled = true;

    /**
     * 翻译
     */
    private boolean translateEnabled = true;

    /**
     * 中台通信录
     */
    private boolean contactsEnabled = true;
    /**
     * 会议往来(会议通讯录)
     */
    private boolean meetingContactsEnabled = true;
    /**
     * 远程桌面 使能
     */
    private boolean desktopEnable = true;
    /**
     * 文档
     */
    private boolean docEnabled = true;
    /**
     * 白板是否可用
     **/
    private boolean whiteBoardEnabled = true;
    /**
     * 手机共享
     */
    private boolean phoneDesktopEnabled = true;
    /**
     * 视频电影
     */
    private boolean movieEnabled = true;
    /**
     * 视频同步
     */
    private boolean syncEnabled = true;

    /**
     * 云笔记
     */
    private boolean summaryEnabled = true;
    /**
     * Starts true like the other flags and is read only through hasBox(), which has no matching
     * setter, so it stays true for the life of the object.
     */
    private boolean hasBox = true;
    /**
     * 产品类型
     */
    private int productType = 1;
    /**
     * 是否开启用户反馈菜单
     */
    private boolean feedbackEnabled = true;
    /**
     * 地区
     */

    private List<Integer> marketTypes = null;

    /**
     * 设置是否可用
     */
    private boolean settingEnabled = true;

    public boolean accessEnabled() {
        return accessEnabled;
    }

    public boolean arcEnabled() {
        return arcEnabled;
    }

    public boolean audioRecEnabled() {
        return audioRecEnabled;
    }

    public boolean chatEnabled() {
        return chatEnabled;
    }

    public boolean contactsEnabled() {
        return contactsEnabled;
    }

    public boolean contactsInviteEnabled() {
        return contactsInviteEnabled;
    }

    public boolean desktopEnable() {
        return desktopEnable;
    }

    public boolean dialInviteEnabled() {
        return dialInviteEnabled;
    }

    public boolean docEnabled() {
        return docEnabled;
    }

    public boolean feedbackEnabled() {
        return this.feedbackEnabled;
    }

    /**
     * Returns null until setMarketTypes is called, and afterwards returns the very list that was
     * passed in, so changes made through either reference are seen by both.
     */
    public List<Integer> getMarketTypes() {
        return marketTypes;
    }

    /**
     * Always 1, since no method in the class changes productType.
     */
    public int getProductType() {
        return productType;
    }

    public boolean handupEnabled() {
        return handupEnabled;
    }

    public boolean hasBox() {
        return hasBox;
    }

    public boolean lockEnabled() {
        return lockEnabled;
    }

    public boolean meetingContactsEnabled() {
        return meetingContactsEnabled;
    }

    public boolean monitorEnabled() {
        return monitorEnabled;
    }

    public boolean movieEnabled() {
        return movieEnabled;
    }

    public boolean multiCallEnabled() {
        return multiCallEnabled;
    }

    public boolean phoneDesktopEnabled() {
        return phoneDesktopEnabled;
    }

    public boolean rollcallEnabled() {
        return rollcallEnabled;
    }

    /**
     * Changes only contactsEnabled; contactsInviteEnabled and meetingContactsEnabled keep their
     * own values.
     */
    public void setContactsEnabled(boolean contactsEnabled) {
        this.contactsEnabled = contactsEnabled;
    }

    public void setFeedbackEnabled(boolean enabled) {
        feedbackEnabled = enabled;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted and puts the field back
     * to its initial state.
     */
    public void setMarketTypes(List<Integer> marketTypes) {
        this.marketTypes = marketTypes;
    }

    /**
     * Writes the flag later returned by settingEnabled(); no other member here depends on it.
     */
    public void setSettingEnabled(boolean enabled) {
        this.settingEnabled = enabled;

    }

    /**
     * Updates only wechatInviteEnabled; meetingWechatInviteEnabled is a separate field and keeps
     * its default of true.
     */
    public void setWechatInviteEnabled(boolean wechatInviteEnabled) {
        this.wechatInviteEnabled = wechatInviteEnabled;
    }

    public boolean settingEnabled() {
        return this.settingEnabled;
    }

    public boolean speakerEnabled() {
        return this.speakerEnabled;
    }

    public boolean summaryEnabled() {
        return summaryEnabled;
    }

    public boolean syncEnabled() {
        return this.syncEnabled;
    }

    public boolean translateEnabled() {
        return this.translateEnabled;
    }

    public boolean videoEnabled() {
        return videoEnabled;
    }

    public boolean whiteBoardEnabled() {
        return whiteBoardEnabled;
    }

    /**
     * 更新配置文件（暂未启用）
     */
    public void update() {

    }
}
