package com.cydelix.meeting.waiting.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.meeting.waiting.WaitingData
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.meeting.waiting.WaitingRoomServiceListener
import com.cydelix.service.ServiceManager
import com.cydelix.service.WaitingRoomChatService
import com.cydelix.service.bean.GNetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitingListViewModel : BaseViewModel(), WaitingRoomServiceListener,
    WaitingRoomChatService.ChatServiceCallBack {
    /**
     * Reuses the instance already in ServiceManager.serviceMap, or creates one with the no-arg
     * constructor and stores it, so later lookups share it.
     */
    private val waitingRoomService: WaitingRoomService by lazy {
        if (ServiceManager.serviceMap.get(WaitingRoomService::class.java) == null) {
            ServiceManager.serviceMap.put(
                WaitingRoomService::class.java,
                WaitingRoomService::class.java.newInstance()
            )
        }
        return@lazy ServiceManager.serviceMap.get(WaitingRoomService::class.java) as WaitingRoomService
    }

    private val waitingRoomChatService: WaitingRoomChatService by lazy {
        if (ServiceManager.serviceMap.get(WaitingRoomChatService::class.java) == null) {
            ServiceManager.serviceMap.put(
                WaitingRoomChatService::class.java,
                WaitingRoomChatService::class.java.newInstance()
            )
        }
        return@lazy ServiceManager.serviceMap.get(WaitingRoomChatService::class.java) as WaitingRoomChatService
    }

    var userListData:MutableLiveData<List<WaitingData>> = MutableLiveData()
    var totalUnReadCount:MutableLiveData<Int> = MutableLiveData()
    var privateUnReadChangedData:MutableLiveData<WaitingData> = MutableLiveData()
    var canShowData:MutableLiveData<Boolean> = MutableLiveData(true)


    /**
     * These registrations are undone in onCleared, so the services stop calling this model once it
     * is cleared.
     */
    init {
        waitingRoomService.addWaitingRoomServiceListener(this)
        waitingRoomChatService.addChatCallback(this)
    }

    fun initWaitingUsers() {
        // Runs on IO. The unread count is looked up by userId as a string, the same key that
        // onWRPrivateUnReadChanged matches against sessionId.
        viewModelScope.launch(Dispatchers.IO) {
            waitingRoomService.waitingList.forEach {
                it.unReadCount =
                    waitingRoomChatService.getUnReadWRPrivateMsgCount(it.userId.toString()).toInt()
            }
            userListData.postValue(waitingRoomService.waitingList)
        }
    }

    fun accessAllUsersJoin(userIds: List<Long>) {
        waitingRoomService.admitWaitingRoomUserToMeeting(userIds)
    }

    fun accessUserJoin(userId: Long) {
        waitingRoomService.admitWaitingRoomUserToMeeting(listOf(userId))
    }

    fun moveAllUsersOut(userIds: List<Long>) {
        waitingRoomService.removeUserFromWaitingRoom(userIds)
    }

    fun moveUserOut(userId: Long) {
        waitingRoomService.removeUserFromWaitingRoom(listOf(userId))
    }

    override fun onCanShowWR(canShow: Boolean){
        canShowData.postValue(canShow)
    }

    override fun onCleared() {
        waitingRoomService.removeWaitingRoomServiceListener(this)
        waitingRoomChatService.removeChatCallback(this)
        super.onCleared()
    }

    /**
     * 当前会议等候室设置状态变更（打开或关闭）
     *
     * @param enabled 是否打开等候室
     * @param timestamp 设置变更时间戳
     */
    override fun onSetWRStatusChanged(enabled: Boolean, timestamp: Long) {
        // Only disabling hides the room here. Enabling posts nothing, and visibility then rests on
        // onCanShowWR.
        if (!enabled) {
            canShowData.postValue(enabled)
        }
    }

    /**
     * The argument is ignored and the whole list is re-read from the service. The same applies to
     * the added and removed callbacks.
     */
    override fun onWRListInited(waitingList: List<WaitingData>) {
        userListData.postValue(waitingRoomService.waitingList)
    }

    /**
     * Items in the current list are updated in place and each match is posted alone. A sessionId
     * with no matching userId posts nothing.
     */
    override fun onWRPrivateUnReadChanged(sessionId: String, unReadCount: Long) {
        userListData.value?.forEach{
            if(it.userId.toString()==sessionId){
                it.unReadCount = unReadCount.toInt()
                privateUnReadChangedData.postValue(it)
            }
        }
    }

    override fun onWRTotalPublicUnReadChanged(total: Long) {
        totalUnReadCount.postValue(total.toInt())

    }

    override fun onWRUsersAdded(addList: List<GNetUser>) {
        userListData.postValue(waitingRoomService.waitingList)
    }

    override fun onWRUsersRemoved(removeList: List<GNetUser>) {
        userListData.postValue(waitingRoomService.waitingList)
    }


}
