/*
 * Wraps one native meeting object, forwarding meeting commands to it and relaying the meeting
 * events it overrides to registered MeetingCallBack listeners. The constructor runs resetMeeting.
 * That method stores the meeting, registers this object as its native event listener and caches
 * the meeting ID for log lines; a null meeting makes construction throw. Each On* handler walks
 * the callback list, skips null entries and passes its arguments on unchanged. releaseOnQuit
 * empties the list, and OnBeforeQuit releases the TangHandler singleton after notifying listeners.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.MeetingCallBack;
import com.cydelix.sdk.utils.CommonUtil;
import com.cydelix.sdk.utils.TangHandler;
import com.cydelix.sdk.utils.TraceUtil;
import com.tang.meetingsdk.IChatMgr;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingEvent;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.LiveMsgType;
import com.tang.meetingsdk.QuitReason;
import com.tang.meetingsdk.VariantValue;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingManager extends IMeetingEvent implements IManager {
    /**
     * Shared by every event handler and by the add, remove and clear methods; listeners are
     * notified in the order they were added.
     */
    private final List<MeetingCallBack> meetingCallBackList = new CopyOnWriteArrayList<>();
    /**
     * Set only by resetMeeting and non-null after a successful construction, but a later
     * resetMeeting(null, null) stores null. That is why getConfigDataItem, setConfigDataItem,
     * interactiveDataToBMS and querySTTStatusMessage test it before use.
     */
    private IMeeting mMeeting;
    /**
     * Copy of the meeting ID taken in resetMeeting; it is read only by the quit, reconnect and
     * terminate log lines.
     */
    private long meetingId;

    /**
     * The list is created with the manager. CopyOnWriteArrayList lets callbacks be added or cleared
     * while an event loop is iterating, because each loop walks a snapshot and cannot throw
     * ConcurrentModificationException.
     */
    private List<MeetingCallBack> getMeetingCallBackList() {
        return meetingCallBackList;
    }

    /**
     * Throws when iMeeting is null, so a constructed manager starts with a meeting and with itself
     * registered as that meeting's event listener.
     */
    MeetingManager(IMeeting iMeeting) {
        if (!resetMeeting(null, iMeeting)) {
            throw new RuntimeException();
        }
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return true;
    }

    /**
     * The contains check stops a listener from being registered twice, so it gets each event once.
     * A null argument can be stored once, but every event loop skips it.
     */
    public void addMeetingCallBackList(MeetingCallBack meetingCallBack) {
        if (!getMeetingCallBackList().contains(meetingCallBack)) {
            getMeetingCallBackList().add(meetingCallBack);
        }
    }

    public boolean callMCU(String s) {
        return mMeeting.CallMCU(s);
    }

    public void cancelSpeechToText() {
        mMeeting.CancelSpeechToText();
    }

    public boolean changeLiveLayout(String s) {
        return mMeeting.ChangeLiveLayout(s);
    }

    public boolean changeLiveUser() {
        return mMeeting.ChangeLiveUser();
    }

    public void removeMeetingCallBackList(MeetingCallBack meetingCallBack) {
        getMeetingCallBackList().remove(meetingCallBack);
    }

    public void clearMeetingCallBackList() {
        getMeetingCallBackList().clear();
    }

    public void createSpeechToText() {
        mMeeting.CreateSpeechToText();
    }

    @Override
    public synchronized void delete() {
        // Read before super.delete() so the log shows the native address as it was before
        // deletion. mMeeting is only printed here and is not released.
        long cPtr = IMeetingEvent.getCPtr(this);
        super.delete();

        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s %s",
                this.getClass().getSimpleName(), Long.toHexString(cPtr), mMeeting), true);
    }

    @Override
    protected void finalize() {
        super.finalize();

        // Logged after the parent finalizer has run, so the printed pointer is whatever getCPtr
        // reports at that point.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s",
                MeetingManager.class.getSimpleName(), Long.toHexString(IMeetingEvent.getCPtr(this))), true);
    }

    /**
     * Package-private, so only classes in this package can reach the meeting's chat manager
     * through this method.
     */
    IChatMgr getChatMgr() {
        return mMeeting.GetChatMgr();
    }

    /**
     * Returns an empty string without calling the SDK when no meeting is held; otherwise it logs
     * the key and then asks the meeting.
     */
    public String getConfigDataItem(long lKey) {
        if (mMeeting == null) {
            TangLogUtil.i("getConfigDataItem mMeeting is null");
            return "";
        }
        TangLogUtil.i("sdk getConfigDataItem uKey=" + lKey);
        return this.mMeeting.GetConfigDataItem(lKey);
    }

    public boolean getLiveStatus() {
        return mMeeting.GetLiveStatus();
    }

    /**
     * Fills the caller's VariantValue and returns the SDK's success flag; the generic overload at
     * the end of the class takes a default value instead.
     */
    public boolean getPropertyValue(String name, VariantValue value) {
        return mMeeting.GetPropertyValue(name, value);
    }

    public String getSetting() {
        return mMeeting.GetSetting();
    }

    public boolean hangupMCU(String s) {
        return mMeeting.HungupMCU(s);
    }

    public long id() {
        return mMeeting.ID();
    }

    /**
     * The && short-circuits, so with no meeting the result is false and the SDK is not called.
     */
    public boolean interactiveDataToBMS(String sMsg) {
        return mMeeting != null && mMeeting.InteractiveDataToBMS(sMsg);
    }

    public boolean lock() {
        return mMeeting.Lock();
    }

    @Override
    public void OnBeforeQuit() {
        // Listeners are notified first, and TangHandler is released only after the loop has
        // finished, so every OnBeforeQuit callback runs before that release.
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.OnBeforeQuit();
            }
        }
        TangHandler.getInstance().release();
    }

    @Override
    public void OnCallMCUResult(long result, String callInfo, String reason) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onCallMCUResult(result, callInfo, reason);
            }
        }
    }

    @Override
    public void OnConfigDataItemChanged(long uKey, String sName, String sVal) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onConfigDataItemChanged(uKey, sName, sVal);
            }
        }
    }

    @Override
    public void OnHungupMCUResult(long result, String callInfo, String reason) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onHangupMCUResult(result, callInfo, reason);
            }
        }
    }

    @Override
    public void OnLiveOperationFailed(LiveMsgType type, long err) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onLiveOperationFailed(type, err);
            }
        }
    }

    @Override
    public void OnLockResource(long lBizErr, String sResID, long lTime) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onLockResource(lBizErr, sResID, lTime);
            }
        }
    }

    @Override
    public void OnNetWorkWarning() {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.OnNetWorkWarning();
            }
        }
    }

    @Override
    public void OnPropertyChanged(String pKey, VariantValue oldVal, VariantValue newVal) {
        // The new value is logged in JSON form through CommonUtil before any listener runs; the
        // old value is forwarded but not logged.
        TangLogUtil.i("MeetingManager OnPropertyChanged:" + pKey + " " + CommonUtil.printVariantJsonValue(newVal), true);
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onPropertyChanged(pKey, oldVal, newVal);
            }
        }
    }

    @Override
    public void OnQueryConferenceContinued() {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onQueryConferenceContinued();
            }
        }
    }

    @Override
    public void OnQueryWaitingStatus(boolean b) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onQueryWaitingStatus(b);
            }
        }
    }

    @Override
    public void OnQuit(QuitReason reson) {
        // Logged before the listeners run, so the quit reason is recorded even if a listener
        // throws.
        TangLogUtil.i("MeetingManager OnQuit:" + reson);
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onQuit(reson);
            }
        }
    }

    @Override
    public boolean releaseOnQuit() {
        // Empties the listener list so later events reach no one. The meeting reference and the
        // native listener registration stay as they are.
        clearMeetingCallBackList();
        TangLogUtil.d("MeetingManager releaseOnQuit", true);
        return true;
    }

    @Override
    public void OnReciveCustomMessage(long remote_id, String message) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onReceivedCustomMessage(remote_id, message);
            }
        }
    }

    @Override
    public void OnReciveSTTStatusMessage(long remote_id) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onReciveSTTStatusMessage(remote_id);
            }
        }
    }

    @Override
    public void OnSetWaitingRoomStatusChanged(boolean b, long server_timestamp) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onSetWaittingRoomStatusChanged(b, server_timestamp);
            }
        }
    }

    @Override
    public void OnSettingChanged(long liveOff, String args) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onSettingChanged(liveOff, args);
            }
        }
    }

    @Override
    public void OnStartRecordResult(long result) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onStartRecordResult(result);
            }
        }
    }

    @Override
    public void OnStopRecordResult(long result) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onStopRecordResult(result);
            }
        }
    }

    @Override
    public void OnUnLockResource(long lBizErr, String sResID, long lTime) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onUnLockResource(lBizErr, sResID, lTime);
            }
        }
    }

    @Override
    public void OnUpdateLayoutMCUResult(long lCode) {
        for (MeetingCallBack meetingCallBack : getMeetingCallBackList()) {
            if (meetingCallBack != null) {
                meetingCallBack.onUpdateLayoutMCUResult(lCode);
            }
        }
    }

    public boolean pauseLive() {
        return mMeeting.PauseLive();

    }

    public boolean queryRecordTime() {
        return mMeeting.QueryRecordTime();
    }

    public boolean querySTTStatusMessage() {
        return mMeeting != null && mMeeting.QuerySTTStatusMessage();
    }

    public boolean queryWaitingRoomUserList() {
        return mMeeting.QueryWaitingRoomUserList();
    }

    public boolean quit() {
        boolean ret = mMeeting.Quit();
        // Logs the cached meeting ID, the SDK result and the string from TraceUtil.getStackTrace
        // for the current thread.
        TangLogUtil.i(String.format(Locale.getDefault(), "quit:%d %s, %s", meetingId, ret, TraceUtil.getStackTrace()), true);
        return ret;
    }

    public boolean reconnect() {
        boolean ret = mMeeting.Reconnect();
        TangLogUtil.i(String.format(Locale.getDefault(), "reconnect:%d %s", meetingId, ret), true);
        return ret;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        // Assigned before the null check, so a null argument clears the held meeting and the
        // method then returns false.
        mMeeting = iMeeting;
        if (mMeeting == null) {
            return false;
        }
        // Registers this object with the native meeting, which then delivers its events to the On*
        // methods of this class.
        mMeeting.SetEventListener(this);
        meetingId = mMeeting.ID();
        return true;
    }

    public boolean resumeLive() {
        return mMeeting.ResumeLive();
    }

    public boolean sendCustomMessage(List<Long> list, String message) {
        // A null or empty list returns false without contacting the SDK. Otherwise CommonUtil
        // turns the Long list into a native array, which is passed with the list size; two
        // recipient IDs give a count of 2.
        return list != null && list.size() != 0 && this.mMeeting.SendCustomMessage(CommonUtil.intArray4List(list).cast(), list.size(), message);
    }

    public boolean setConferenceContinued(boolean b) {
        return mMeeting.SetConferenceContinued(b);
    }

    public boolean setConfigDataItem(long lKey, String lVal) {
        if (mMeeting == null) {
            TangLogUtil.i("setConfigDataItem mMeeting is null");
            return false;
        }
        return mMeeting.SetConfigDataItem(lKey, lVal);
    }

    public boolean setFollowMuteForMcu(boolean mute) {
        return mMeeting.SetFollowMuteForMcu(mute);
    }

    public void setIsCommentConfigOpen(boolean enable) {
        mMeeting.SetIsCommentConfigOpen(enable);
    }

    public boolean setRecordPassword(String password) {
        return mMeeting.SetRecordPassword(password);
    }

    public boolean setWaitingRoomStatus(boolean b) {
        return mMeeting.SetWaitingRoomStatus(b);
    }

    public boolean startLive(String sRoomID, String sPassord) {
        return mMeeting.StartLive(sRoomID, sPassord);
    }

    public boolean startRecord(long liveid) {
        return mMeeting.StartRecord(liveid);
    }

    public boolean stopLive() {
        return mMeeting.StopLive();
    }

    public boolean stopRecord(long liveid) {
        return mMeeting.StopRecord(liveid);
    }

    public boolean terminate() {
        boolean ret = mMeeting.Terminate();
        TangLogUtil.i(String.format(Locale.getDefault(), "terminate:%d %s", meetingId, ret), true);
        return ret;
    }

    public boolean unlock() {
        return mMeeting.Unlock();
    }

    public boolean updateSetting(String key, String value) {
        return mMeeting.UpdateSetting(key, value);
    }

    public boolean updateWaitingUsersStatus(List<Long> list, boolean b) {
        // CommonUtil.list2Vector converts the list, and list.size() is passed alongside it as the
        // element count.
        return mMeeting.UpdateWaitingUsersStatus(CommonUtil.list2Vector(list), list.size(), b);
    }

    /**
     * Generic overload that delegates to CommonUtil with the held meeting and defValue; T is
     * inferred from the type of defValue.
     */
    public <T> T getPropertyValue(String pKey, T defValue) {
        return CommonUtil.getPropertyValue(pKey, mMeeting, defValue);
    }
}
