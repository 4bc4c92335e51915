/*
 * Bridges the meeting SDK's audio stream to app code in both directions. The constructor runs
 * resetMeeting, which takes the meeting's stream service and registers this object for audio
 * events, and throws if either is missing. Incoming On* events go to every non-null AudioCallBack
 * in registration order. Outgoing commands each fetch audio stream 0 from the service at call
 * time, return false when there is none, and otherwise return the native call's result.
 * releaseOnQuit only empties the listener list.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.AudioCallBack;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IPhoneInfoList;
import com.tang.meetingsdk.IQSAudioStream;
import com.tang.meetingsdk.IQSAudioStreamEvent;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.PhoneInfo;
import com.tang.meetingsdk.PhoneInfoList;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.VariantValue;
import com.tang.meetingsdk.intArray;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本模块接口用于管理和调节会议中音频的相关设置
 */
public class AudioManager extends IQSAudioStreamEvent implements IManager {
    private IQSStreamService streamService;
    private IMeeting iMeeting;
    private List<AudioCallBack> audioCallBackList = new CopyOnWriteArrayList<>();

    /**
     * 构造管理类,仅允许在SDK内部构造
     *
     * @param meeting 会议对象
     */
    AudioManager(IMeeting meeting) {
        // resetMeeting is the only place that assigns streamService; false means no meeting or no
        // stream service, and the exception carries only the class name.
        if (!resetMeeting(null, meeting)) {
            throw new RuntimeException(AudioManager.class.getName());
        }
    }

    /**
     * Created with the manager. The list is copy-on-write, so listeners may add or remove themselves during
     * a dispatch: each loop iterates a snapshot, and a listener removed mid-dispatch still gets
     * the current event.
     */
    private List<AudioCallBack> getAudioCallBackList() {
        if (audioCallBackList == null) {
            audioCallBackList = new CopyOnWriteArrayList<>();
        }
        return audioCallBackList;
    }

    @Override
    public void OnCallFailed(String phoneUserName, long statusCode) {
        // Every On* method below works this way: it reads the list through getAudioCallBackList,
        // skips null entries and passes the event's arguments on unchanged.
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onCallFailed(phoneUserName, statusCode);
        }
    }

    @Override
    public void OnCallSuccess(String phoneUserName) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onCallSuccess(phoneUserName);
        }
    }

    @Override
    public void OnEnableBroadcastToneResult(long statusCode, boolean success) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onEnableBroadcastToneResult(statusCode, success);
        }
    }

    @Override
    public void OnEnableHearInMuteResult(long statusCode, boolean success) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onEnableHearInMuteResult(statusCode, success);
        }
    }

    @Override
    public void OnMicrophoneAccess(int state) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onMicrophoneAccess(state);
        }
    }

    @Override
    public void OnMuteResError(int err) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onMuteResError(err);
        }
    }

    @Override
    public void OnSetPhoneUserHandUpStatus(long statusCode) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.OnSetPhoneUserHandUpStatus(statusCode);
        }
    }

    @Override
    public void OnShareSystemSound(int state) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.OnShareSystemSound(state);
        }
    }

    @Override
    public void OnSpeakingStatus(long iSpeakingStatus) {
        for (AudioCallBack audioCallBack : getAudioCallBackList()) {
            if (audioCallBack != null)
                audioCallBack.onSpeakingStatus(iSpeakingStatus);
        }
    }

    /**
     * 添加callBack接口,可实现多个callBack监听.
     */
    public void addAudioCallBackList(AudioCallBack audioCallBack) {
        // The contains check keeps a listener from being added twice, so it receives each event
        // once; a null argument can be stored, which is why each dispatch loop skips null entries.
        if (!getAudioCallBackList().contains(audioCallBack)) {
            getAudioCallBackList().add(audioCallBack);
        }
    }

    /**
     * 将语音通话的电话用户绑定到数据用户
     *
     * @param dataUserID  数据用户ID
     * @param phoneUserID 电话用户ID
     * @return 用于验证是否与本SDK相关
     */
    public boolean bindPhoneToDataUser(long phoneUserID, long dataUserID) {
        // Commands dereference streamService without a null check, so they rely on the last
        // resetMeeting having succeeded; fetching the stream per call means they act on whatever
        // audio stream the service holds now, and false covers both a missing stream and a refused
        // bind.
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.BindPhoneToDataUser(phoneUserID, dataUserID);
    }

    /**
     * 呼叫单个电话用户
     */
    public boolean call(long dataUserId, String phoneNumber, String phoneUserName) {
        boolean result = false;
        // Wraps the single callee in a one-entry PhoneInfoList, taking the id from dataUserId and
        // the number and name from the other arguments; with no audio stream nothing is built and
        // false is returned.
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        if (null != iqsAudioStream) {
            PhoneInfoList phoneInfoList = new PhoneInfoList();
            PhoneInfo phoneInfo = new PhoneInfo();
            phoneInfo.setId(dataUserId);
            phoneInfo.setPhone(phoneNumber);
            phoneInfo.setName(phoneUserName);
            phoneInfoList.Add(phoneInfo);
            result = iqsAudioStream.Call(phoneInfoList.Cast());
        }
        return result;
    }

    /**
     * 清除音频会议状态监听初始化CallBack
     */
    public void clearAudioCallBackList() {
        getAudioCallBackList().clear();
    }

    /**
     * 启用声音提醒功能
     *
     * @return true 本次请求有效
     */
    public boolean enableBroadcastTone(boolean broadcastTone) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.EnableBroadcastTone(broadcastTone);
    }

    /**
     * 设置静音用户是否可以说话
     *
     * @param b true 可以说话
     */
    public boolean enableHearInMute(boolean b) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.EnableHearInMute(b);
    }

    /**
     * 启用电话用户举手
     *
     * @param b true 有效
     */
    public boolean enablePhoneUserHandUpSupport(boolean b) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.EnablePhoneUserHandUpSupport(b);
    }

    /**
     * 获取音频的property值
     */
    public boolean getPropertyValue(String property, VariantValue properValue) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.GetVoiceInfo(property, properValue);
    }

    /**
     * 挂断电话
     */
    public boolean hangup(String dataUserId, boolean b) {
        boolean result = false;
        // The string argument goes into the phone field while the id is fixed at 0, and the list
        // overload then looks up the stream and performs the hangup with b passed through.
        PhoneInfoList phoneInfoList = new PhoneInfoList();
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setId(0);
        phoneInfo.setPhone(dataUserId);
        phoneInfoList.Add(phoneInfo);
        result = hangup(phoneInfoList, b);
        return result;
    }

    /**
     * 当手机来电话时，手机通知QS电话状态
     *
     * @param state PhoneCallStatus 有效
     */
    public boolean incomingPhoneCallStatusChanged(long state) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.IncomingPhoneCallStatusChanged(state);
    }

    public boolean keepAlive(Boolean isAlive) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.KeepAlive(isAlive);
    }

    /**
     * 所有音频用户静音
     */
    public boolean muteAll() {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.MuteAll();
    }


    /**
     * 指定用户静音
     */
    public boolean muteUser(List<Long> dataUserId) {
        // Null or empty input returns false before the stream lookup, so no native call is made
        // with a zero-length array.
        if (dataUserId == null || dataUserId.size() == 0)
            return false;
        boolean result = false;
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        if (iqsAudioStream == null)
            return false;
        int len = dataUserId.size();
        // Copies the ids into a native array of the same length; for [7, 9] it holds 7 and 9, and
        // MuteUser receives its pointer with count 2.
        intArray userIDs = new intArray(len);
        for (int i = 0; i < len; i++) {
            userIDs.setitem(i, dataUserId.get(i));
        }
        result = iqsAudioStream.MuteUser(userIDs.cast(), len);
        return result;
    }

    /**
     * 会议结束时自动调用
     */
    @Override
    public boolean releaseOnQuit() {
        // Only listeners are dropped; the audio-event registration made in resetMeeting is left in
        // place, and the result is always true.
        clearAudioCallBackList();
        TangLogUtil.d("AudioManager releaseOnQuit", true);
        return true;
    }

    /**
     * 移除callBack接口
     */
    public void removeAudioCallBackList(AudioCallBack audioCallBack) {
        // Removal matches by equals; an absent listener leaves the list unchanged.
        if (getAudioCallBackList().contains(audioCallBack)) {
            getAudioCallBackList().remove(audioCallBack);
        }
    }

    /**
     * 切换会议
     *
     * @param iMeetingGroup 所属IMeetingGroup对象
     * @param meeting       所属IMeeting
     * @return 用于验证是否与本SDK相关
     */
    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting meeting) {
        // A null meeting returns false before anything changes, so streamService keeps its
        // previous value; a meeting without a stream service sets streamService to null and
        // returns false.
        if (null == meeting) {
            return false;
        } else {
            this.streamService = meeting.GetStreamService();
            if (null == streamService) {
                return false;
            } else {
                //监听音频状态变化
                streamService.AddStreamEvent(QSStreamType.audio, this);
                return true;
            }
        }
    }

    /**
     * 开始VoIP通话
     */
    public boolean startVoIP() {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.StartVoip();
    }

    /**
     * 停止VoIP通话
     */
    public boolean stopVoIP() {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.StopVoip();
    }

    /**
     * 所有参会成员解除静音
     */
    public boolean unMuteAll() {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.UnmuteAll();
    }


    /**
     * 取消指定用户静音
     */
    public boolean unMuteUser(List<Long> dataUserId) {
        // Follows muteUser: the same empty-input guard and the same copy into a native array,
        // ending in UnmuteUser.
        if (dataUserId == null || dataUserId.size() == 0)
            return false;
        boolean result = false;
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        if (iqsAudioStream == null)
            return false;
        int len = dataUserId.size();
        intArray userIDs = new intArray(len);
        for (int i = 0; i < len; i++) {
            userIDs.setitem(i, dataUserId.get(i));
        }
        result = iqsAudioStream.UnmuteUser(userIDs.cast(), len);
        return result;
    }

    /**
     * 更改电话用户用户名
     *
     * @param phoneUserID   电话用户ID
     * @param phoneUserName 电话用户名
     * @return 用于验证是否与本SDK相关
     */
    public boolean updatePhoneUserName(long phoneUserID, String phoneUserName) {
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.UpdatePhoneUserName(phoneUserID, phoneUserName);
    }

    /**
     * 挂断列表中的电话用户
     */
    public boolean hangup(IPhoneInfoList phoneInfoList, boolean b) {
        // The caller's list is passed to Hangup as is; whether it is null or empty is not checked
        // here.
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        return null != iqsAudioStream && iqsAudioStream.Hangup(phoneInfoList, b);
    }

    public boolean call(IPhoneInfoList phoneInfoList) {
        boolean result = false;
        IQSAudioStream iqsAudioStream = IQSStreamHelper.convert2IQSAudioStream(streamService.GetStream(QSStreamType.audio, 0));
        // Here the stream is looked up before the list is checked; a null or empty list returns
        // false with no Call and no logging.
        if (phoneInfoList != null && phoneInfoList.Count() > 0) {
            result = (null != iqsAudioStream && iqsAudioStream.Call(phoneInfoList));
            // Logs every entry after the Call attempt, whatever its result, formatting ids with
            // the default locale; a missing stream still logs each entry but returns false.
            for (int i = 0; i < phoneInfoList.Count(); i++) {
                String callStr = String.format(Locale.getDefault(), "call:%s uid=%d name=%s",
                        phoneInfoList.PhoneNumber(i), phoneInfoList.ID(i), phoneInfoList.UserName(i));
                TangLogUtil.i(callStr, true);
            }
        }
        return result;
    }

    /**
     * 是否与当前会议相关
     *
     * @return 会议变更则销毁
     */
    @Override
    public boolean isMeetingRelated() {
        return true;
    }

    /**
     * 是否与当前会议组相关
     *
     * @return 会议组变更则销毁
     */
    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

}
