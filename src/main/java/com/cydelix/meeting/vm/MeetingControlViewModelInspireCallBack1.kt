/*
 * Forwards voice-activity callbacks by resolving each user id through userService and posting the
 * resulting list to speakingChange from a UI coroutine.
 */
package com.cydelix.meeting.vm

import com.cydelix.service.util.VoiceInspire
import com.sellelor.common.mvvm.ext.launchUI

class MeetingControlViewModelInspireCallBack(private val viewModel: MeetingControlViewModel) : VoiceInspire.VoiceInspireCallBack {
    override fun onVoiceInspire(userIds: List<Long>) {
        viewModel.viewModelCoroutineScope.launchUI {
            viewModel.speakingChange.postValue(userIds.map {
                viewModel.userService.findUser(it)
            }.toMutableList())
        }
    }
}
