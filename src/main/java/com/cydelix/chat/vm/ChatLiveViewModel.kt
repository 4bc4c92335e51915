package com.cydelix.chat.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.google.gson.Gson
import com.cydelix.comment.bean.CommentUserBean
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QuitReason

/**
 * The live chat page's view model: posts the self user's role (as the JSON the web pages take, see
 * CommentUserBean) when host or main speaker changes, and true when the meeting is quit.
 */
class ChatLiveViewModel : BaseViewModel(), UserService.UserServiceCallBack,
    MeetingService.MeetingServiceCallBack {

    val roleLiveData = MutableLiveData<String>()

    val quitLiveData = MutableLiveData<Boolean>()

    private val gson = Gson()

    private val userService: UserService by lazy {
        ServiceManager.serviceMap.getOrPut(UserService::class.java) {
            UserService::class.java.newInstance()
        } as UserService
    }

    private val meetingService: MeetingService by lazy {
        ServiceManager.serviceMap.getOrPut(MeetingService::class.java) {
            MeetingService::class.java.newInstance()
        } as MeetingService
    }

    init {
        userService.addUserCallback(this)
        meetingService.addMeetingCallback(this)
    }

    override fun onCleared() {
        super.onCleared()
        userService.removeUserCallback(this)
        meetingService.removeMeetingCallback(this)
    }

    override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
        postRole()
    }

    override fun onMainSpeakerChanged(oldSpeaker: GNetUser?, newSpeaker: GNetUser?) {
        postRole()
    }

    override fun onQuit(reason: QuitReason?) {
        quitLiveData.postValue(true)
    }

    private fun postRole() {
        val self = userService.self
        val master = userService.getMaster()
        val mainSpeaker = userService.getMainSpeaker()
        val bean = CommentUserBean(
            self.userId,
            self.userName,
            master != null && self.userId == master.userId,
            mainSpeaker != null && self.userId == mainSpeaker.userId)
        roleLiveData.postValue(gson.toJson(bean))
    }
}
