package com.sellelor.sdk.control.core.base;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * What every presenter of the box-control screens offers (BasePresenter implements it): its life cycle (start and
 * stop its HTTP callbacks) and the state of the bound box and its conference.
 */
public interface IPresenter {
    void stop();

    void start();

    boolean isBindedToBox();

    boolean isConferenceDataReady();

    long getLastLeaveConfReason();

    boolean enterConference();

    void reConnect();

    void unBindFromBox();

    boolean switchConfMode(long mode);

    SparseArray<Long> getConferenceUserSubGroup(Character aChar);

    HashMap<Character, SparseArray<Long>> getConferenceUserGroup();

    HashMap<Long, CConfUserInfo> getAttendeeList();

    long getAttendees();

    boolean getSelfAttendee();

    boolean getSelfSpeaker();

    boolean getSelfMaster();

    long getLocalUserID();

    int getLocalUserIndex();

    boolean isAutoMonitor();

    boolean isSelfMute();

    boolean isAllMute();

    boolean checkAutoMute();

    boolean isConfUserOverruned();

    boolean isStartModel();

    boolean selfMute();

    boolean isSelfAudioOpen();

    boolean allMute();

    boolean isReconnectingToBox();

    CConfUserInfo getUserInfo(long userID);

    boolean isPacketDisplay();
}
