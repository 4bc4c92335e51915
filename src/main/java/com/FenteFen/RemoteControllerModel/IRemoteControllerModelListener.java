/*
 * Declares the callbacks that a remote-controller model uses to report to its user. Methods ending
 * in Rlt take a long result code, some together with an object of the same type the matching
 * IRemoteControllerModel command takes. Methods ending in Notify take at most one argument, a
 * state object, list or value. Implementers must provide every method, since none has a default
 * body.
 */
package com.FenteFen.RemoteControllerModel;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;

import java.util.ArrayList;

public interface IRemoteControllerModelListener
{
    public abstract void onAdjustBoxPreviewInfoCommandRlt(
                         long                   in_lRltCode,
                         CBoxPreviewInfo        in_clBoxPreviewInfo);
    public abstract void onBoxConfigInfoSyncNotify(
                         CBoxConfigInfo         in_clBoxConfigInfo);
    public abstract void onBoxPreviewInfoSyncNotify(
                         CBoxPreviewInfo        in_clBoxPreviewInfo);
    public abstract void onBoxSMEventNotify(
                         CBoxSMEvent            in_clBoxSMEvent);
    /**
     * The single argument is named as the old speaker, so the current speaker has to be read
     * separately, for example with getSpeakerUserID on the model.
     */
    public abstract void onChangeToSpeakerNotify(
                         CConfUserInfo          in_clOldSpeaker);
    public abstract void onConfUserQuitNotify(
                         long                   in_lConfID);
    public abstract void onConfUserInfoUpdateNotify(
                         CConfUserInfo          in_clConfUserInfo);
    /**
     * Carries no data at all; the model's isConferenceDataReady is the query with the matching
     * name.
     */
    public abstract void onConferenceDataReadyNotify();
    public abstract void onConferenceRoomInfoNotify(
                         CConfRoomInfo          in_clConfRoomInfo);
    /**
     * CConnectStatusCode defines long constants and checks such as isNormalStatus and
     * isReconnecting that take a value of this type.
     */
    public abstract void onConnectStatusNotify(
                         long                   in_lStatusCode);
    public abstract void onEnterConferenceCommandRlt(
                         long                   in_lRltCode,
                         CUserLoginJSON         in_clLoginInfo);
    public abstract void onLanguageSyncRlt(
                         long                   in_lRltCode);
    public abstract void onLoudSpeakerVolumeNotify(
                         int                    in_iVolume);
    public abstract void onPTZInfoNotify(
                         CPTZInfo               in_clPTZInfo);
    public abstract void onQueryBoxConfigInfoCommandRlt(
                         long                   in_lRltCode,
                         CBoxConfigInfo         in_clBoxConfigInfo);
    public abstract void onQueryBoxPreviewInfoCommandRlt(
                         long                   in_lRltCode,
                         CBoxPreviewInfo        in_clBoxPreviewInfo);
    public abstract void onQueryRecentUploadBoxLogCommandRlt(
                         long                   in_lRltCode);
    public abstract void onQuitConferenceNotify(
                         CUserLoginJSON         in_clLoginInfo);
    public abstract void onSelectAudioCommandRlt(
                         long                   in_lRltCode,
                         CAudioSelectorJSON     in_clSelectorInfo);
    /**
     * Unlike every other result callback here, the result code comes second, after the preview ID,
     * so implementers must keep this argument order.
     */
    public abstract void onTransformPreviewRlt(
                         long                   in_lPreviewID,
                         long                   in_lRltCode);
    public abstract void onUploadBoxLogCommandRlt(
                         long                   in_lRltCode);
    /**
     * Takes a list, so one call can report several users entering together.
     */
    public abstract void onUserEnterConferenceNotify(
                         ArrayList<CConfUserInfo>
                                                in_clConfUserInfoList);
}
