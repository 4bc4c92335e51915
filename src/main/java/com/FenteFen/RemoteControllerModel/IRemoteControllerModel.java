/*
 * Declares what a remote-controller model offers its caller: commands that act on a bound box or a
 * conference, and getters and is-checks that read back box, conference, PTZ and user state. All
 * commands except unBindFromBox and stopModel return a boolean. Several commands have a callback
 * in IRemoteControllerModelListener that takes the same argument type together with a long result
 * code, so that code is a separate value from the boolean return. The listener type is fixed
 * through the IBaseImplement type parameter.
 */
package com.FenteFen.RemoteControllerModel;

import android.util.SparseArray;

import com.FenteFen.QSShareDefinition.CommonBase.IBaseImplement;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRoleTypeSettingJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IRemoteControllerModel extends IBaseImplement<IRemoteControllerModelListener>
{
    /**
     * Takes a whole CBoxPreviewInfo; onAdjustBoxPreviewInfoCommandRlt on the listener takes a
     * result code and an object of this same type.
     */
    public abstract boolean    adjustBoxPreviewInfo(
                               CBoxPreviewInfo in_clPreviewInfo);
    /**
     * The box is named by one String that may hold either a name or an ID; unBindFromBox takes its
     * delay as a long whose unit this interface does not fix.
     */
    public abstract boolean    bindToBox(
                               String          in_clBoxNameOrID);
    public abstract void       unBindFromBox(
                               long            in_lDelayTime);
    /**
     * closeAudio, kickoutConfUser, muteAudio and unMuteAudio each address one participant by a
     * long user ID, the same type that keys getConferenceUserInfos and is passed to
     * getConferenceUserInfo.
     */
    public abstract boolean    closeAudio(
                               long            in_lUserID);
    /**
     * The PTZ command arrives as a ready-built message body String, so any format rules are kept
     * by the caller and the implementing class, not by this signature.
     */
    public abstract boolean    controlPTZ(
                               String          in_clMsgBody);
    /**
     * Pairs by argument type with onEnterConferenceCommandRlt, which gives back a result code and
     * a CUserLoginJSON; onQuitConferenceNotify also carries a CUserLoginJSON.
     */
    public abstract boolean    enterConference(
                               CUserLoginJSON  in_clLoginInfo);
    public abstract boolean    endConference();
    public abstract boolean    kickoutConfUser(
                               long            in_lUserID);
    public abstract boolean    muteAudio(
                               long            in_lUserID);
    public abstract boolean    muteAllAudio();
    public abstract boolean    unMuteAllAudio();
    public abstract boolean    unMuteAudio(
                               long            in_lUserID);
    public abstract boolean    playTestTone();
    public abstract boolean    queryBoxConfigInfo();
    public abstract boolean    queryBoxPreviewInfo();
    public abstract boolean    queryRecentUploadBoxLog();
    public abstract boolean    quitConference();
    public abstract void       stopModel();
    /**
     * Pairs by argument type with onSelectAudioCommandRlt, which takes a result code and a
     * CAudioSelectorJSON.
     */
    public abstract boolean    selectAudio(
                               CAudioSelectorJSON
                                                in_clSelectorInfo);
    public abstract boolean    setLoudspeakerVolume(
                               int             in_iVolume);
    public abstract boolean    setRoleType(
                               CRoleTypeSettingJSON
                                               in_clRoleTypeInfo);
    public abstract boolean    startConfSync();
    public abstract boolean    stopConfSync();
    /**
     * Two overloads: the first takes only a list of user IDs, the second adds a list of user names
     * alongside them; nothing in the signature ties the two lists' lengths together.
     */
    public abstract boolean    startModel(
                               ArrayList<String>
                                               in_clAllowBroadUserID);
    public abstract boolean    startModel(
                               ArrayList<String>
                                               in_clAllowBroadUserID,
                               ArrayList<String>
                                               in_clAllowBroadUserName);
    public abstract boolean    startPlayRecord();
    public abstract boolean    stopPlayRecord();
    public abstract boolean    switchConfMode(
                               long            in_lConfMode);
    public abstract boolean    switchResolution(
                               int             in_iResolution);
    public abstract boolean    syncLanguage(
                               String          in_clLanguage);
    /**
     * Takes a protocol version as a long; onTransformPreviewRlt on the listener takes a preview ID
     * and then a result code.
     */
    public abstract boolean    transFromPreview(
                               long            in_lBaseProtoVer);
    public abstract boolean    uploadBoxLog();

    public abstract long                    getAllowUserVideo();
    public abstract long                    getConfMode();
    public abstract long                    getConfMonitor();
    /**
     * Both getters return CBoxPreviewInfo; whether either one returns a shared object is decided
     * by the implementing class, so check it before changing what they return.
     */
    public abstract CBoxPreviewInfo         getBoxPreviewInfoClone();
    public abstract CBoxPreviewInfo         getBoxPreviewInfoRef();
    public abstract CConfRoomInfo           getConfRoomInfo();
    /**
     * Users are grouped in a map keyed by Character with a SparseArray of Long per key;
     * getConferenceUserGroupIndex returns a Character array, getConferenceUserSubGroup takes one
     * Character, and CChineseUtil.getChineseInitial produces values of that same type.
     */
    public abstract HashMap<Character, SparseArray<Long> >
                                            getConferenceUserGroup();
    public abstract Character[]             getConferenceUserGroupIndex();
    public abstract HashMap<Long, CConfUserInfo>
                                            getConferenceUserInfos();
    public abstract CConfUserInfo           getConferenceUserInfo(
                                            long        in_lUserID);
    public abstract SparseArray<Long>       getConferenceUserSubGroup(
                                            Character   in_clCharIndex);
    public abstract long                    getCurConferenceID();
    public abstract int                     getIdentity();
    public abstract long                    getLastLeaveConfReason();
    public abstract int                     getLoudSpeakerVolume();
    public abstract long                    getMasterUserID();
    public abstract long                    getPTZZoomRatio();
    public abstract List<CPtzPositionInfo>  getPtzPositionList();
    public abstract long                    getSelfUserID();
    public abstract long                    getSpeakerUserID();
    /**
     * getSpecialMultiGroup returns a map with long keys and values for one user ID;
     * getSpecialUserInfos takes a group ID and a user ID.
     */
    public abstract HashMap<Long, Long>
                                            getSpecialMultiGroup(
                                            long        in_lUserID);
    public abstract CConfUserInfo           getSpecialUserInfos(
                                            long        in_lGrpID,
                                            long        in_lUserID);
    public abstract long                    getUserCount();

    public abstract boolean                 isAllowShareVideo();
    public abstract boolean                 isBindedToBox();
    public abstract boolean                 isConfUserOverruned();
    public abstract boolean                 isConferenceDataReady();
    public abstract boolean                 isConferenceRoomMonitor();
    public abstract boolean                 isConferenceRoomMute();
    public abstract boolean                 isConferenceRoomSync();
    public abstract boolean                 isConferenceEntered();
    public abstract boolean                 isExistMasterMultiGroup();
    public abstract boolean                 isExistSelfMultiGroup();
    public abstract boolean                 isExistSpeakerMultiGroup();
    public abstract boolean                 isLargeMeeting();
    public abstract boolean                 isMultiAudioOpen();
    public abstract boolean                 isPTZEnable();
    public abstract boolean                 isRCServerConnected();
    public abstract boolean                 isReconnectingToBox();
    public abstract boolean                 isStarted();
    public abstract boolean                 selfIsConfMaster();
    public abstract boolean                 selfIsConfSpeaker();
}
