/*
 * Turns waiting-room and meeting service callbacks into LiveData for a screen that lists and picks
 * a controller. Both services come from the shared ServiceManager map, and the model registers
 * with them as a listener when it is built and unregisters in onCleared. Controller-list changes,
 * quit reasons and the user's own waiting-room status are posted to observers, while
 * defaultController reads and writes straight through to the waiting room service.
 */
package com.cydelix.chat.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.WaitingRoomChatService
import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.QuitReason

class WaitingRoomControllerViewModel : BaseViewModel(), WaitingRoomServiceListener,
    WaitingRoomChatService.ChatServiceCallBack, MeetingService.MeetingServiceCallBack {
    /**
     * Reuses the instance stored in ServiceManager.serviceMap under this class key, creating one
     * by reflection with its no-argument constructor only when absent, so every holder of the map
     * shares the same service.
     */
    private val waitingRoomService by lazy {
        val key = WaitingRoomService::class.java
        if (ServiceManager.serviceMap[key] == null) {
            ServiceManager.serviceMap[key] = key.newInstance()
        }
        ServiceManager.serviceMap[key] as WaitingRoomService
    }

    private val meetingService by lazy {
        val key = MeetingService::class.java
        if (ServiceManager.serviceMap[key] == null) {
            ServiceManager.serviceMap[key] = key.newInstance()
        }
        ServiceManager.serviceMap[key] as MeetingService
    }
    var userListData: MutableLiveData<List<GNetUser>> = MutableLiveData()
    /**
     * Starts true, so observers see the user as waiting until the service reports a status.
     */
    var inWaitingRoom: MutableLiveData<Boolean> = MutableLiveData(true)
    var quitResult: MutableLiveData<String> = MutableLiveData()

    /**
     * Registration happens at construction, so callbacks can arrive before any observer attaches;
     * LiveData keeps the latest posted value for them.
     */
    init {
        waitingRoomService.addWaitingRoomServiceListener(this)
        meetingService.addMeetingCallback(this)
    }

    var defaultController: GNetUser?
        get() = waitingRoomService.defaultController
        set(user) {
            waitingRoomService.defaultController = user
        }

    fun initControllerList() {
        userListData.postValue(waitingRoomService.controllerList)
    }

    /**
     * Unregisters from the shared services before calling super, so they stop calling back into a
     * cleared model.
     */
    override fun onCleared() {
        waitingRoomService.removeWaitingRoomServiceListener(this)
        meetingService.removeMeetingCallback(this)
        super.onCleared()
    }

    override fun onControllerIsInMeeting(isInMeeting: Boolean) {
        userListData.postValue(waitingRoomService.controllerList)
    }

    override fun onQuit(reason: QuitReason?) {
        // A null reason posts null, not the text "null".
        quitResult.postValue(reason?.toString())
    }

    override fun onReConnected() {
        //重连后重新检查主持人是否在会中
        waitingRoomService.checkControllerIsInMeeting()
    }

    override fun onSelfStatusInWaitingRoom(inWaiting: Boolean) = inWaitingRoom.postValue(inWaiting)
}
