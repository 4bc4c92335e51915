package com.sellelor.uc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.biz.settings.UserInfo;

import app.im.session.ImUser;

/**
 * The notification service: keeps the app running for the signed-in user's connection to the message server, which
 * brings the messages and notices. The session list's reconnect action connects that user again.
 */
public class NotifyService extends Service {
    private static final String TAG = "NotifyService";

    public static void start(Context context) {
        context.startService(new Intent(context, NotifyService.class));
    }

    /** Connects the signed-in user to the message server again; nothing happens with nobody signed in. */
    public static void reconnect(Context context) {
        UserInfo profile = SessionManager3.getInstance().getCurrentUser();
        if (profile == null) {
            LogUtil.warn(TAG, "reconnect->no signed-in user");
            return;
        }
        ImUser imUser = new ImUser(profile.userID, profile.siteId, profile.token, profile.resourceId,
                profile.ucasAddress, profile.ucasAddressIp, profile.channelName, profile.loginSessionId);
        ImServiceFacade.connect(imUser, Constants2.getClusterUrl(), Constants2.getConfigServerHost(),
                Constants2.getMessageSendPath());
        start(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.info(TAG, "onStartCommand");
        // starts the connection of the user connect() stored, and the message dispatch
        if (SessionManager3.getInstance().getCurrentUser() != null) {
            ImServiceFacade.stopSession();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
