/*
 * Runs on joining a meeting over VoIP. It sends audio to the speaker unless a headset is on, then
 * may show a toast about audio status. A toast comes only when everyone is muted or autoMuteSelf
 * returns false. In the all-muted case it waits briefly before choosing among the host-mute
 * messages.
 */
package com.cydelix.meeting.vm

import androidx.lifecycle.viewModelScope
import com.sellelor.common.utils.ResUtils
import com.cydelix.TangSdkApp
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnterMeetingWithVoipAction(private val viewModel: MeetingControlViewModel) : () -> Unit {

    override operator fun invoke() {
        if (!viewModel.isHeadSetOn()) {
            viewModel.openSpeaker()
        } else {
            viewModel.closeSpeaker()
        }
        // nothing to report when self was muted automatically
        if (viewModel.isAllMuted() || !viewModel.autoMuteSelf()) {
            if (viewModel.isAllMuted()) {
                viewModel.viewModelScope.launch {
                    // The 200 ms pause runs in viewModelScope, so it is cancelled with the view
                    // model, and self's host-mute flag is read only after it.
                    delay(200)
                    // If the host muted self, the message depends on whether self may unmute.
                    // Otherwise the VoIP-in-use message is shown.
                    if (viewModel.self.isAudioMuteByHost) {
                            if (viewModel.canUnMuteBySelf()) {
                                viewModel.showToast(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_mute_and_can_unmute))
                            } else {
                                viewModel.showToast(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_master_control_handup_tip))
                            }
                    } else {
                            viewModel.showToast(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_voip_in_use))
                    }
                }
            } else {
                viewModel.showToast(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_voip_in_use))
            }
        }
    }
}
