/*
 * A process-wide holder of meeting state. It is created lazily on the first context() call and
 * dropped by release(), so the next call starts with fresh defaults. Most values are plain fields
 * with getters and setters shared by the meeting screens. The loudspeaker values instead go to
 * SharedUtils under string keys, so release() does not reset them. Setting the secondary data also
 * stamps the time it arrived.
 */
package com.cydelix.tangmeeting.meeting;

import com.cydelix.http.biz.resp.SecondaryDataResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.market.MarketMessage;
import com.cydelix.tangmeeting.util.SharedUtils;

public class MeetingContext {
    private static MeetingContext instance;
    private boolean loudspeakerHandled = false;
    private boolean chatDotHandled = false;
    /**
     * Defaults to true, unlike most flags here, as do showAllChatDot and showCompanyContactsUI.
     */
    private boolean accountApplied = true;
    private boolean showAllChatDot = true;
    private boolean hasAllChatMessage = false;
    private boolean showCompanyContactsUI = true;
    private boolean isPstnCalling = false;
    private boolean needRecoveryLoudspeaker = false;
    private boolean isKicked = false;
    private boolean needPostFinishMeetingEvent = false;
    /**
     * Stays -1 until setJoinConfTime is called.
     */
    private long joinConfTime = -1;               // 入会时间
    /**
     * Set by CountDownTextView before it notifies its listener, so the free-time reminder fires at
     * most once for this instance; release() clears it by discarding the instance.
     */
    private boolean hasShowFreeCountDown = false;
    private SecondaryDataResp secondaryData;

    public void setSecondaryDataTime(long secondaryDataTime) {
        this.secondaryDataTime = secondaryDataTime;
    }

    /**
     * Milliseconds since the epoch at the last setSecondaryData call; 0 before any call.
     */
    private long secondaryDataTime;

    private MarketMessage marketMessage;

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once an instance
     * exists, and the second test inside the lock keeps two threads from both creating one.
     */
    public static MeetingContext context() {
        if (instance == null) {
            synchronized (MeetingContext.class) {
                if (instance == null) {
                    LogUtil.i("MeetingContext", "init()");
                    instance = new MeetingContext();
                }
            }
        }
        return instance;
    }

    public void release() {
        // Only the static reference is dropped; callers still holding the old instance keep
        // reading its values, and SharedUtils entries are untouched.
        instance = null;
    }

    public boolean isLoudspeakerHandled() {
        return false;
    }

    public void setLoudspeakerHandled() {
        // Writes the key to SharedUtils only; no field of this object changes.
        SharedUtils.put("loudspeakerHandled", true);
    }

    public void setLoudspeakerStatus(boolean status) {
        SharedUtils.put("loudspeakerStatus", status);
    }

    public boolean getLoudspeakerStatus() {
        // Falls back to false when no status has been stored; the stored value is cast to boolean.
        return (boolean) SharedUtils.get("loudspeakerStatus", false);
    }


    public void setChatDotHandled(boolean chatDotHandled) {
        this.chatDotHandled = chatDotHandled;
    }

    public boolean isChatDotHandled() {
        return chatDotHandled;
    }

    public void setAccountApplied(boolean accountApplied) {
        this.accountApplied = accountApplied;
    }

    public boolean isAccountApplied() {
        return accountApplied;
    }

    public void setShowAllChatDot(boolean showAllChatDot) {
        this.showAllChatDot = showAllChatDot;
    }

    public boolean isShowAllChatDot() {
        return showAllChatDot;
    }

    public void setHasAllChatMessage(boolean hasAllChatMessage) {
        this.hasAllChatMessage = hasAllChatMessage;
    }

    public boolean hasAllChatMessage() {
        return hasAllChatMessage;
    }

    public void setShowCompanyContactsUI(boolean showCompanyContactsUI) {
        this.showCompanyContactsUI = showCompanyContactsUI;
    }

    public boolean isShowCompanyContactsUI() {
        return showCompanyContactsUI;
    }

    public void setPstnCalling(boolean pstnCalling) {
        isPstnCalling = pstnCalling;
    }

    public boolean isPstnCalling() {
        return isPstnCalling;
    }

    public boolean isNeedRecoveryLoudspeaker() {
        return needRecoveryLoudspeaker;
    }

    public void setNeedRecoveryLoudspeaker(boolean needRecoveryLoudspeaker) {
        this.needRecoveryLoudspeaker = needRecoveryLoudspeaker;
    }

    public void setKicked(boolean kicked) {
        isKicked = kicked;
    }

    public boolean isKicked() {
        return isKicked;
    }

    public void setSecondaryData(SecondaryDataResp secondaryData) {
        this.secondaryData = secondaryData;
        // The timestamp is taken on every set, including a null value.
        setSecondaryDataTime(System.currentTimeMillis());
    }

    public SecondaryDataResp getSecondaryData() {
        return secondaryData;
    }

    public long getSecondaryDataTime() {
        return secondaryDataTime;
    }

    public void setNeedPostFinishMeetingEvent(boolean needPostFinishMeetingEvent) {
        this.needPostFinishMeetingEvent = needPostFinishMeetingEvent;
    }

    public boolean isNeedPostFinishMeetingEvent() {
        return needPostFinishMeetingEvent;
    }

    public void setJoinConfTime(long joinConfTime) {
        this.joinConfTime = joinConfTime;
    }

    public long getJoinConfTime() {
        return joinConfTime;
    }

    public void setHasShowFreeCountDown(boolean hasShowFreeCountDown) {
        this.hasShowFreeCountDown = hasShowFreeCountDown;
    }

    public boolean isHasShowFreeCountDown() {
        return hasShowFreeCountDown;
    }

    public MarketMessage getMarketMessage() {
        return marketMessage;
    }

    public void setMarketMessage(MarketMessage marketMessage) {
        this.marketMessage = marketMessage;
    }
}
