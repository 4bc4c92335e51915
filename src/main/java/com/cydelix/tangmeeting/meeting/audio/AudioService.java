/*
 * Decides whether the local user must be muted after joining by VoIP, and turns changes in the
 * local user's own audio into local broadcasts. enterMeetingWithVoip starts VoIP, arms
 * muteByVoipSqueak and runs dealVOIPSqueak, which reads meeting state from MainBusiness and mutes
 * the user when one of their other box or PC clients is unmuted.
 */
package com.cydelix.tangmeeting.meeting.audio;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.list.UserListPresenter;

public class AudioService {
    private static final String TAG = "tangphone";
    /**
     * Gate for dealVOIPSqueak: at 0 it returns at once, at 1 the check runs.
     */
    private int muteByVoipSqueak = 0;

    public void enterMeetingWithVoip() {
        MainBusiness.getInstance().getMeetingPresenter().startVoip();
        CbTangUser mySelf = MainBusiness.getInstance().getconfMyUser();
        // Armed only for a known user with a UMS id above zero; otherwise VoIP starts without a
        // mute check.
        if (mySelf != null && mySelf.getUmsUserId() > 0) {
            muteByVoipSqueak = 1;
            LogUtil.i(TAG, "enterMeetingWithVoip muteByVoipSqueak:" + muteByVoipSqueak);
            dealVOIPSqueak();
        }
    }

    /**
     * Mutes the local user to avoid audio feedback, unless every box and PC client
     * of the same user is muted.
     */
    public void dealVOIPSqueak() {
        LogUtil.i(TAG, "dealVOIPSqueak muteByVoipSqueak:" + muteByVoipSqueak);
        if(muteByVoipSqueak != 1){
            return;
        }

        // A conference-wide mute already silences the user, so no decision is needed.
        if(MainBusiness.getInstance().isConferMute()){
            LogUtil.i(TAG, "dealVOIPSqueak isConfernceMute");
            return;
        }

        CbTangUser mySelf = MainBusiness.getInstance().getconfMyUser();
        if(mySelf == null){
            LogUtil.i(TAG, "dealVOIPSqueak mySelf is null");
            return;
        }

        UserListPresenter userListPresenter =  MainBusiness.getInstance().getUserListPresenter();
        if(userListPresenter == null){
            LogUtil.i(TAG, "dealVOIPSqueak userListPresenter is null");
            return;
        }

        boolean toUnMuteMix= true;
        boolean toUnMutePC = true;
        CbTangUser[] users = userListPresenter.getOtherClient(mySelf.getUserId(),
                mySelf.getUmsUserId());
        // With no other clients both flags stay true and nothing is muted. Any unmuted box or PC
        // clears its flag, so every client of each kind must be muted. Phone clients
        // never count.
        for(CbTangUser user : users){
            if(user == null){
                continue;
            }
            if(user.isBox()) {
                toUnMuteMix = toUnMuteMix && (user.getAudioStatus() == 0L);
            }else if(user.isPC()){
                toUnMutePC = toUnMutePC && (user.getAudioStatus() == 0L);
            }else if(user.isPhone()){

            }
        }

        // Example: a box with audio status 0 and a PC with status 2 clear toUnMutePC, so muteUser
        // runs for the own id; when both flags hold, nothing is unmuted and only the log records
        // it.
        if(toUnMuteMix && toUnMutePC) {
            LogUtil.i(TAG, "dealVOIPSqueak unMuteUser");
        }else {
            LogUtil.i(TAG, "dealVOIPSqueak muteUser");
            MainBusiness.getInstance().muteUser(mySelf.getUserId());
        }
    }

    public void onUserAudioStatusChanged(CbTangUser user, long oldAudioStatus) {
        if(user == null){
            return;
        }

        if(user.getUserId() == MainBusiness.getInstance().getconfMyUserId()) {
            // Own-user transitions only: status 0 to open sends audio_my_opened, non-zero to
            // closed sends audio_my_none, anything else sends nothing; LocalBroadcastManager keeps
            // delivery inside this app's process.
            if(user.isAudioOpen() && oldAudioStatus == 0L){
                Intent intent = new Intent();
                intent.setAction("audio_my_opened");
                LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).sendBroadcast(intent);
            }else if(!user.isAudioOpen() && oldAudioStatus != 0L){
                Intent intent = new Intent();
                intent.setAction("audio_my_none");
                LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).sendBroadcast(intent);
            }
        }
    }


}
