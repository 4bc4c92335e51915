package com.sellelor.sdk.control.core.base;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;

import java.util.ArrayList;

/**
 * What every presenter of the box-control screens tells its view: the events of the bound box and its conference.
 * A view takes its presenter; the events it does not show are ignored.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    /** The link to the box dropped (the reason code of the model). */
    default void disconnected(long reason) {
    }

    default void reConnected() {
    }

    /** The box entered its conference with these users. */
    default void enterConference(ArrayList<CConfUserInfo> users) {
    }

    /** The box left its conference. */
    default void quitConference(String message, long reason, boolean finish) {
    }

    default void boxQuitConference(CUserLoginJSON loginInfo) {
    }

    /** Another controller already uses the box. */
    default void boxHadUser() {
    }

    default void controlKickout() {
    }

    default void changeSpeaker(CConfUserInfo oldSpeaker) {
    }

    default void transferIdentityToPC(long userId) {
    }

    default void monitorByMaster() {
    }

    default void tipsSelfMute() {
    }

    default void tipsAllMute() {
    }

    default void shareTips(long userId) {
    }

    default void confSyncTips(CConfRoomInfo roomInfo) {
    }

    default void confMonitorTips(CConfRoomInfo roomInfo) {
    }

    default void audioDeviceChange(boolean available) {
    }

    default void cameraDeviceChange(boolean available) {
    }

    default void audioOverrunSixteenMix() {
    }

    default void switchBigConfMode(int mode) {
    }

    default void entryBigConfMode(boolean enter, boolean first) {
    }
}
