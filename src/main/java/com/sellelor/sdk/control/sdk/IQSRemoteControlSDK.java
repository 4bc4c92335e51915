package com.sellelor.sdk.control.sdk;

import android.app.Application;
import android.content.Context;

/**
 * The remote-control SDK as the app sees it (QSRemoteControlSDKImpl implements it; written from its implementation
 * and callers).
 */
public interface IQSRemoteControlSDK {
    void addListener(QSRemoteControlListener l);

    void getRemoteControl(Context context, JoinConferenceInfo info, int requestCode);

    boolean initSdk(Application app, String appKey, QSRemoteControlSDKConstants.Environment env);

    boolean initSdkEx(Application app, String appKey, QSRemoteControlSDKConstants.Environment env);

    boolean initSdkExForPrivate(Application app, String appKey, QSRemoteControlSDKConstants.Environment env, PrivateBaseUrl pbu);

    boolean initSdkForPrivate(Application app, String appKey, QSRemoteControlSDKConstants.Environment env, PrivateBaseUrl pbu);

    void joinConference(Context context, JoinConferenceInfo info);

    void joinConferenceWithBoxId(Context context, JoinConferenceInfo info);

    void removeAll();

    void removeListener(QSRemoteControlListener l);

    void setJoinConferenceParam(String confId, String param);

    void setLanguage(Context context, QSRemoteControlSDKConstants.Language language);

    void setUserId(long userId);

    boolean unInitSdk();

    void joinConference(Context context);

    int uploadLocalLog();

    int uploadLocalLog(long userId, String operatingSystm, String deviceName, String url);
}
