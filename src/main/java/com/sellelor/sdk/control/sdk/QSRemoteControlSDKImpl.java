/*
 * Wraps a QSRemoteControllerSDK behind the IQSRemoteControlSDK interface and fans SDK events out
 * to registered listeners. An init method must run first because it creates the controller; until
 * then, and after unInitSdk, the methods that forward to it return early, with uploadLocalLog
 * reporting 0. Caller-supplied JoinConferenceInfo objects are copied field by field into
 * JoinConferenceInfoImpl before being handed down. The instance subscribes to the default
 * EventBus, whose onEventMainThread convention delivers leave, log-upload and box-join-failure
 * events on the main thread, and each handler notifies a snapshot of the listener list.
 */
package com.sellelor.sdk.control.sdk;

import android.app.Application;
import android.content.Context;

import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.SDKCoreEvents;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 *
 * 远程控制SDK接口实现类
 *
 */
public class QSRemoteControlSDKImpl implements IQSRemoteControlSDK {

    /**
     * Null before any init and after unInitSdk; each init method replaces it with a new instance.
     */
    private QSRemoteControllerSDK mQSRemoteController;
    
    /**
     * Keeps listeners in insertion order with no duplicates or nulls, as addListener enforces; the
     * event handlers iterate over a copy of it.
     */
    private ArrayList<QSRemoteControlListener> list = new ArrayList<QSRemoteControlListener>();
    
    /**
     * Registers with EventBus at construction; unInitSdk unregisters and each init method
     * registers again.
     */
    public QSRemoteControlSDKImpl() {
        registerEventBus();
    }
    
    /**
     * The isRegistered check makes repeated calls from the constructor and the init methods
     * harmless, since EventBus rejects registering the same subscriber twice.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
    private void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @param l 远程控制SDK监听
     */
    @Override
    public void addListener(QSRemoteControlListener l) {
        // A null or already registered listener is ignored, so each listener is notified once per
        // event.
        if (l != null && !list.contains(l)) {
            list.add(l);
        }
    }

    /**
     * @param context 上下文
     * @param info 入会信息
     * @param requestCode 请求码
     */
    @Override
    public void getRemoteControl(Context context, JoinConferenceInfo info, int requestCode) {
        if (mQSRemoteController == null) {
            return;
        }
        if (info != null) {
            // Copies name, pcode and mobile through the constructor, then country code, box id and
            // conference id, so the controller gets its own object rather than the caller's.
            JoinConferenceInfoImpl mImpl = new JoinConferenceInfoImpl(info.getName(), info.getPcode(), info.getMobile());
            mImpl.setCountryCode(info.getCountryCode());
            mImpl.setBoxId(info.getBoxId());
            mImpl.setConferenceId(info.getConferenceId());
            mQSRemoteController.getRemoteControl(context, mImpl, requestCode);
        } else {
            // A null info is passed down as null rather than rejected here.
            mQSRemoteController.getRemoteControl(context, null, requestCode);
        }
    }

    /**
     * @param app    应用
     * @param appKey 应用标识
     * @param env    运行环境
     */
    @Override
    public boolean initSdk(Application app, String appKey, QSRemoteControlSDKConstants.Environment env) {
        registerEventBus();
        mQSRemoteController = new QSRemoteControllerSDK();
        // A null env throws NullPointerException at getName.
        return mQSRemoteController.initSdk(app, appKey, env.getName(), QSRemoteControllerSdkVersion.BUILD);
    }
    
    /**
     * @param app    应用
     * @param appKey 应用标识
     * @param env    运行环境
     */
    @Override
    public boolean initSdkEx(Application app, String appKey, QSRemoteControlSDKConstants.Environment env) {
        registerEventBus();
        mQSRemoteController = new QSRemoteControllerSDK();
        // Same as initSdk but calls the controller's initSdkEx with the environment name and build
        // version.
        return mQSRemoteController.initSdkEx(app, appKey, env.getName(), QSRemoteControllerSdkVersion.BUILD);
    }

    /**
     * @param app    应用
     * @param appKey 应用标识
     * @param env    运行环境（未使用）
     * @param pbu    私有部署地址（未使用）
     */
    @Override
    public boolean initSdkExForPrivate(Application app, String appKey, QSRemoteControlSDKConstants.Environment env,
            PrivateBaseUrl pbu) {
        registerEventBus();
        mQSRemoteController = new QSRemoteControllerSDK();
        // Unlike initSdkEx, this calls the three-argument initSdkEx overload, so neither env nor
        // pbu reaches the controller.
        return mQSRemoteController.initSdkEx(app, appKey, QSRemoteControllerSdkVersion.BUILD);
    }
    
    /**
     * @param app    应用
     * @param appKey 应用标识
     * @param env    运行环境
     * @param pbu    私有部署地址（未使用）
     */
    @Override
    public boolean initSdkForPrivate(Application app, String appKey, QSRemoteControlSDKConstants.Environment env,
            PrivateBaseUrl pbu) {
        registerEventBus();
        mQSRemoteController = new QSRemoteControllerSDK();
        // Identical in effect to initSdk, since pbu is not forwarded.
        return mQSRemoteController.initSdk(app, appKey, env.getName(), QSRemoteControllerSdkVersion.BUILD);
    }
    
    /**
     * @param context 上下文
     * @param info 入会信息
     */
    @Override
    public void joinConference(Context context, JoinConferenceInfo info) {
        if (mQSRemoteController == null) {
            return;
        }
        if (info != null) {
            // Only name, pcode, mobile and country code are copied; box id and conference id are
            // left out, unlike joinConferenceWithBoxId.
            JoinConferenceInfoImpl mImpl = new JoinConferenceInfoImpl(info.getName(), info.getPcode(), info.getMobile());
            mImpl.setCountryCode(info.getCountryCode());
            mQSRemoteController.joinConference(context, mImpl);
        } else {
            mQSRemoteController.joinConference(context, null);
        }
    }

    /**
     * @param context   上下文
     * @param info      入会信息，包含BoxId和ConferenceId
     */
    @Override
    public void joinConferenceWithBoxId(Context context, JoinConferenceInfo info) {
        if (mQSRemoteController == null) {
            return;
        }
        if (info != null) {
            JoinConferenceInfoImpl mImpl = new JoinConferenceInfoImpl(info.getName(), info.getPcode(), info.getMobile());
            mImpl.setCountryCode(info.getCountryCode());
            mImpl.setBoxId(info.getBoxId());
            mImpl.setConferenceId(info.getConferenceId());
            mQSRemoteController.joinConferenceWithBoxId(context, mImpl);
        } else {
            mQSRemoteController.joinConferenceWithBoxId(context, null);
        }
    }

    /**
     * 退出会议事件，通知所有监听
     * @param event 退出会议事件
     */
    public void onEventMainThread(SDKCoreEvents.LeaveCallBackEvent event) {
        if (event != null) {
            // Iterating over a copy lets a listener add or remove listeners from inside onLeave
            // without a ConcurrentModificationException.
            for (QSRemoteControlListener l : new ArrayList<QSRemoteControlListener>(list)) {
                if (l != null) {
                    l.onLeave(event.getLeaveReason());
                }
            }
        }
    }

    /**
     * 移除所有监听
     */
    @Override
    public void removeAll() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * @param l 远程控制SDK监听
     */
    @Override
    public void removeListener(QSRemoteControlListener l) {
        if (l != null && list.contains(l)) {
            list.remove(l);
        }
    }

    /**
     * @param confId
     * @param param
     */
    @Override
    public void setJoinConferenceParam(String confId, String param) {
        if (mQSRemoteController == null) {
            return;
        }
        mQSRemoteController.setJoinConferenceParam(confId, param);
    }

    /**
     * @param context  上下文
     * @param language 语言
     */
    @Override
    public void setLanguage(Context context, QSRemoteControlSDKConstants.Language language) {
        if (mQSRemoteController == null) {
            return;
        }
        // language must not be null, because switching on a null enum throws NullPointerException.
        switch (language) {
            case ENGLISH:
                mQSRemoteController.setLanguage(context, LocaleUtils.LOCALE_ENGLISH);
                break;
            // Any value other than ENGLISH lands here and selects Chinese.
            default:
                mQSRemoteController.setLanguage(context, LocaleUtils.LOCALE_CHINESE);
                break;
        }
    }

    /**
     * @param userId 用户ID
     */
    @Override
    public void setUserId(long userId) {
        if (mQSRemoteController == null) {
            return;
        }
        mQSRemoteController.setUserId(userId);
    }

    /**
     * 退出远程控制SDK
     * 远程控制SDK销毁
     * @return 销毁结果
     */
    @Override
    public boolean unInitSdk() {
        // Returns true without doing anything when no controller exists, so calling it twice is
        // harmless.
        if (mQSRemoteController == null) {
            return true;
        }
        // The controller is torn down first; then listeners are cleared, the field is nulled so
        // later calls become no-ops, and the EventBus registration is dropped so no further events
        // arrive until an init method registers again.
        boolean ret = mQSRemoteController.unInitSdk();
        removeAll();
        mQSRemoteController = null;
        unRegisterEventBus();
        return ret;
    }
    
    /*
     * @see com.sellelor.sdk.control.sdk.IQSRemoteControlSDK#joinConference(android.content.Context)
     */
    @Override
    public void joinConference(Context context) {
        if (mQSRemoteController == null) {
            return;
        }
        mQSRemoteController.joinConference(context);
    }
    
    /**
     * 日志上传能力SDK内部日志上传能力接口
     * @return 当前上传的状态
     *             0成功
     *             1失败, 参数无效
     *             2失败, 当前网络状态不可用
     */
    @Override
    public int uploadLocalLog() {
        if (mQSRemoteController == null) {
            // With no controller this returns 0, the same value as LOG_UPLOAD_SUCCESS.
            return 0;
        }
        return mQSRemoteController.uploadLocalLog();
    }

    /**
     * 日志上传结果事件，通知所有监听
     * @param event 日志上传事件
     */
    public void onEventMainThread(SDKCoreEvents.UploadLocalLogCallBackEvent event) {
        if (event != null) {
            // Iterates a copy of the list, as the leave handler does, and passes each listener the
            // event's state unchanged.
            for (QSRemoteControlListener l : new ArrayList<QSRemoteControlListener>(list)) {
                if (l != null) {
                    l.onUploadLocalLog(event.getState());
                }
            }
        }
    }
    
    /**
     * 执行日志上传能力接口
     * @param userId
     * @param operatingSystm
     * @param deviceName
     * @param url 上传日志地址
     * @return 当前上传的状态
     *             0成功
     *             1失败, 参数无效
     *             2失败, 当前网络状态不可用
     */
    @Override
    public int uploadLocalLog(long userId, String operatingSystm, String deviceName, String url) {
        if (mQSRemoteController == null) {
            // Returns 0 without a controller, as the no-argument overload does.
            return 0;
        }
        return mQSRemoteController.uploadLocalLog(userId, operatingSystm, deviceName, url);
    }

    /**
     * 通过BoxId入会失败事件，通知所有监听
     * @param event 入会失败事件
     */
    public void onEventMainThread(SDKCoreEvents.JoinConferenceWithBoxIdFailedBackEvent event) {
        if (event != null) {
            // Builds a new ConferenceErrorResult and a new JoinConferenceInfo for every listener,
            // so one listener altering its result does not affect the next.
            for (QSRemoteControlListener l : new ArrayList<QSRemoteControlListener>(list)) {
                if (l != null) {
                    ConferenceErrorResult ret = new ConferenceErrorResult();
                    ret.setErrorCode(event.getErrorCode());
                    ret.setErrorMessage(event.getErrorMessage());
                    // The empty strings are overwritten at once by the event's values;
                    // event.getJoinConferenceInfo() must be non-null or the following lines throw
                    // NullPointerException.
                    JoinConferenceInfo mInfo = new JoinConferenceInfo("", "", "");
                    mInfo.setName(event.getJoinConferenceInfo().getName());
                    mInfo.setPcode(event.getJoinConferenceInfo().getPcode());
                    mInfo.setMobile(event.getJoinConferenceInfo().getMobile());
                    mInfo.setCountryCode(event.getJoinConferenceInfo().getCountryCode());
                    mInfo.setBoxId(event.getJoinConferenceInfo().getBoxId());
                    mInfo.setConferenceId(event.getJoinConferenceInfo().getConferenceId());
                    ret.setJoinConferenceInfo(mInfo);
                    // From and UcDomain are set through static methods of ConferenceErrorResult,
                    // not on ret, and are set again with the same values for each listener.
                    ConferenceErrorResult.setFrom(event.getFrom());
                    ConferenceErrorResult.setUcDomain(event.getUcDomain());
                    l.onJoinConferenceWithBoxIdFailed(ret);
                }
            }
        }
    }
}
