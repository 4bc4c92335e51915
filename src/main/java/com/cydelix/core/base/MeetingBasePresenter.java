/*
 * Receives conference, audio, media and user events from the SDK wrapper by registering one object
 * as all four listener kinds on the MainBusiness singleton. start adds this instance to the
 * conference, audio, media and user sink lists, and stop removes it from the same four, so events
 * reach it only between those two calls. Every callback body is empty, so an instance ignores each
 * event unless a subclass overrides the handler it needs. Overriding only some handlers leaves the
 * rest as no-ops.
 */
package com.cydelix.core.base;

import com.cydelix.client.bean.CbAudioProperty;
import com.cydelix.client.bean.CbChatMessage;
import com.cydelix.client.bean.CbConfProperty;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.bean.StreamShareInfo;
import com.cydelix.client.callbackBean.CbCustomizedData;
import com.cydelix.client.callbackBean.CbDesktopViewStarted;
import com.cydelix.client.callbackBean.CbSessionClosed;
import com.cydelix.client.callbackBean.CbSessionCreated;
import com.cydelix.client.callbackBean.CbVideoInstance;
import com.cydelix.client.callbackBean.CbVideoPropertyChanged;
import com.cydelix.client.tangsdkwapper.DocPageInfo;
import com.cydelix.client.tangsdkwapper.ISdkAudioListener;
import com.cydelix.client.tangsdkwapper.ISdkConfListener;
import com.cydelix.client.tangsdkwapper.ISdkMediaListener;
import com.cydelix.client.tangsdkwapper.ISdkUserListener;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.tang.gnettangsdk.CGNetTangSessionErrorInfo;
import com.tang.gnettangsdk.TANG_JOINCONF_STATUS;
import com.tang.gnettangsdk.TANG_LEFTCONF_REASON;

public class MeetingBasePresenter implements ISdkAudioListener, ISdkConfListener, ISdkMediaListener, ISdkUserListener, IPresenter {

    /**
     * Registers this one object under four interfaces at once. A subclass that overrides start
     * must still reach these calls, for example through super.start(), or no callbacks arrive.
     */
    @Override
    public void start() {
        MainBusiness.getInstance().addSinkConf(this);
        MainBusiness.getInstance().addSinkAudio(this);
        MainBusiness.getInstance().addSinkMedia(this);
        MainBusiness.getInstance().addSinkUser(this);
    }

    /**
     * Undoes each registration made in start, one list per interface. Without it the singleton
     * keeps a reference to this presenter, which keeps receiving callbacks and stays reachable.
     */
    @Override
    public void stop() {
        MainBusiness.getInstance().removeSinkConf(this);
        MainBusiness.getInstance().removeSinkAudio(this);
        MainBusiness.getInstance().removeSinkMedia(this);
        MainBusiness.getInstance().removeSinkUser(this);
    }

    @Override
    public void onCBDesktopViewStopped(Long viewID) {

    }

    @Override
    public void onCbAnnotationStarted(Integer annotationViewUpdateInfo) {

    }

    @Override
    public void onCbAnnotationStopped(Integer annotationViewUpdateInfo) {

    }

    @Override
    public void onCbAudioPropertyChanged(CbAudioProperty cbAudioProperty) {

    }

    @Override
    public void onCbChatMessageReceived(CbChatMessage cbChatMessage) {

    }

    /**
     * Conference end and conference leave arrive as separate callbacks that both carry a
     * TANG_LEFTCONF_REASON. Override both to see every exit reported through these two methods.
     */
    @Override
    public void onCbConfEnded(TANG_LEFTCONF_REASON reason) {

    }

    @Override
    public void onCbConfJoined(TANG_JOINCONF_STATUS tangJoinConfStatus) {

    }

    @Override
    public void onCbConfLeft(TANG_LEFTCONF_REASON tangLeftConfReason) {

    }

    @Override
    public void onCbConfPropertyChanged(CbConfProperty cbConfProperty) {

    }

    /**
     * Join and reconnect both report a TANG_JOINCONF_STATUS, so overriding only onCbConfJoined
     * misses the status delivered on reconnection.
     */
    @Override
    public void onCbConfReconnected(TANG_JOINCONF_STATUS tangJoinConfStatus) {

    }

    @Override
    public void onCbCustomizedDataReceived(CbCustomizedData cbCustomizedData) {

    }

    @Override
    public void onCbCustomizedMessageReceived(String string) {

    }

    @Override
    public void onCbDesktopShareStarted(StreamShareInfo streamShareInfo) {

    }

    @Override
    public void onCbDesktopShareStopped(StreamShareInfo streamShareInfo) {

    }

    @Override
    public void onCbDesktopViewStarted(CbDesktopViewStarted cbDesktopViewStarted) {

    }

    @Override
    public void onCbDocFocusChanged(Integer integer) {

    }

    @Override
    public void onCbDocNameChanged(String string) {

    }

    @Override
    public void onCbDocPageReady(DocPageInfo docPageInfo) {

    }

    @Override
    public void onCbDocShareStarted(StreamShareInfo streamShareInfo) {

    }

    @Override
    public void onCbDocShareStopped(StreamShareInfo streamShareInfo) {

    }

    @Override
    public void onCbDocViewStart(Integer integer) {

    }

    @Override
    public void onCbSessionClosed(CbSessionClosed cbSessionClosed) {

    }

    @Override
    public void onCbSessionCreated(CbSessionCreated cbSessionCreated) {

    }

    /**
     * With no override, the session error information passed here is dropped without logging.
     */
    @Override
    public void onCbSessionErrorHandle(CGNetTangSessionErrorInfo cgNetTangSessionErrorInfo) {

    }

    @Override
    public void onCbSpeakingIdsChanged(String string) {

    }

    @Override
    public void onCbSpeakingNamesChanged(String string) {

    }

    @Override
    public void onCbTimeout(String string) {

    }

    @Override
    public void onCbUserAdded(CbTangUser cbTangUser) {

    }

    @Override
    public void onCbUserAudioSelected(CbTangUser cbTangUser) {

    }

    @Override
    public void onCbUserPropertyChanged(CbTangUser cbTangUser) {

    }

    @Override
    public void onCbUserRemoved(CbTangUser cbTangUser) {

    }

    @Override
    public void onCbVideoInstanceAdded(CbVideoInstance cbVideoInstance) {

    }

    @Override
    public void onCbVideoInstancePropertyChanged(CbVideoPropertyChanged cbVideoPropertyChanged) {

    }

    @Override
    public void onCbVideoInstanceRemoved(CbVideoInstance cbVideoInstance) {

    }

    /**
     * The parameter is a boxed Boolean, so an override that unboxes it should allow for null.
     */
    @Override
    public void onCbVideoServiceReadyChanged(Boolean b) {

    }

    @Override
    public void onCbWhiteboardStarted(Integer integer) {

    }

    @Override
    public void onCbWhiteboardStopped(Integer integer) {

    }

    /**
     * Takes a URL string for continuing a conference; this default neither opens nor stores it.
     */
    @Override
    public void onQueryConferenceContinued(String continueUrl) {

    }
}
