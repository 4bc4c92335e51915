/*
 * Drives the raise-hand feature of a meeting. It turns the callbacks of a shared hand-up service
 * into LiveData: add, change and remove actions coded 1, 2 and 3, the full list, the waiting and
 * speaking counts, and the user's own state coded 0 to 3. Sending a request takes two steps:
 * sendAskMedia uploads any attachment, then sendAsk sends the text and the download URL as a JSON
 * array. The listener is registered in init and removed in onCleared.
 */
package com.cydelix.meeting.handup

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.media.fs.FSHelper
import com.cydelix.media.fs.FsUploadListener
import com.cydelix.service.ConfigService
import com.cydelix.service.MeetingService
import com.cydelix.service.ServiceManager
import com.cydelix.service.bean.StatisticEnum
import com.cydelix.tangmeeting.R
import org.json.JSONArray
import org.json.JSONObject

class HandUpViewModel : BaseViewModel() {
    val handUpListData: MutableLiveData<List<HandUpData>> by lazy { MutableLiveData<List<HandUpData>>() }

    // 状态: 0 无, 1 已举手, 2 发言中, 3 音频未开启
    val handUpStateData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    // 动作: 1 添加, 2 变更, 3 移除
    val handUpActionData: MutableLiveData<HandUpDataAction> by lazy { MutableLiveData<HandUpDataAction>() }
    val handUpCountData: MutableLiveData<HandUpCount> by lazy { MutableLiveData<HandUpCount>() }

    /**
     * Looks the service up in the shared ServiceManager map and creates it by reflection if it is
     * absent, so every holder gets the same instance; the class needs a public no-argument
     * constructor.
     */
    private val meetingService: MeetingService by lazy {
        if (ServiceManager.serviceMap[MeetingService::class.java] == null) {
            ServiceManager.serviceMap[MeetingService::class.java] = MeetingService::class.java.newInstance()
        }
        ServiceManager.serviceMap[MeetingService::class.java] as MeetingService
    }

    val handAskResult: MutableLiveData<HandAskResult> by lazy { MutableLiveData<HandAskResult>() }

    /**
     * Same lookup-or-create pattern; the ask data saved in this shared service outlives this
     * ViewModel.
     */
    private val handUpService: HandUpServiceExt by lazy {
        if (ServiceManager.serviceMap[HandUpServiceExt::class.java] == null) {
            ServiceManager.serviceMap[HandUpServiceExt::class.java] = HandUpServiceExt::class.java.newInstance()
        }
        ServiceManager.serviceMap[HandUpServiceExt::class.java] as HandUpServiceExt
    }

    /**
     * Every callback uses setValue, so the service must call it on the main thread.
     */
    private val handUpServiceListener = object : HandUpServiceListener {
        override fun onHandUpDataAdded(data: HandUpData) {
            handUpActionData.value = HandUpDataAction(1, data)
        }

        override fun onHandUpDataChanged(data: HandUpData) {
            handUpActionData.value = HandUpDataAction(2, data)
        }

        override fun onHandUpDataRemoved(data: HandUpData) {
            handUpActionData.value = HandUpDataAction(3, data)
        }

        override fun onHandUpListChanged(list: List<HandUpData>) {
            handUpListData.value = list
        }

        override fun onHandUpCountChanged(waitCount: Int, speakingCount: Int) {
            handUpCountData.value = HandUpCount(waitCount, speakingCount)
        }

        override fun onAllowedSpeaking() {
            handUpStateData.value = 2
        }

        // A toast is shown only when the host stopped the speech, but the saved ask data is
        // cleared in both cases.
        override fun onSpeakingCancelled(isHost: Boolean) {
            handUpStateData.value = 0
            if (isHost) {
                showToast(R.string.gnet_meeting_handup_close_by_host)
            }
            setHandAskData(null)
        }

        override fun cancelHandUp() {
            handUpStateData.value = 0
        }


    }

    init {
        handUpService.addHandUpServiceListener(handUpServiceListener)
        // Users with the list role only load the counts. Other users rebuild their own state
        // instead, and speaking wins over a raised hand, giving 2 rather than 1.
        if (ConfigService.hasShowHandUpListRole()) {
            handUpService.getHandUpCountInfo { sufficeCount, swipeCount ->
                handUpCountData.value = HandUpCount(sufficeCount, swipeCount)
            }
        } else {
            // With neither a raised hand nor a speech in progress, any saved ask data is stale and
            // is dropped.
            if (!isMySelfHandUp() && !isMySelfSpeaking()) {
                setHandAskData(null)
            } else {
                handUpStateData.postValue(if (isMySelfSpeaking()) 2 else 1)
            }
        }
        FSHelper.init()
    }

    override fun onCleared() {
        super.onCleared()
        handUpService.removeHandUpServiceListener(handUpServiceListener)
    }

    /**
     * State 1 (waiting) is granted only if that user's audio is open, and state 2 (speaking) is
     * stopped. A null user or any other state does nothing.
     */
    fun handleHandUpAction(data: HandUpData) {
        data.user?.let { user ->
            when (data.state) {
                1 -> {
                    if (user.isAudioOpen) {
                        handUpService.allowSpeak(data)
                    } else {
                        showToast(R.string.gnet_invite_speaking_error)
                    }
                }
                2 ->
                    handUpService.stopSpeak(data)

            }
        }
    }

    fun handleStopAllSpeak() {
        handUpService.stopAllSpeak()
    }

    fun getHandUpList(): List<HandUpData> = handUpService.handUpList

    /**
     * The array holds up to two entries: text as type 0 and the file as type 1, with its name and
     * URL. For example, message "hi" with an empty URL sends [{"type":0,"value":"hi"}]. With
     * neither, "[]" is still sent.
     */
    fun sendAsk(handAskData: HandAskData, downloadUrl: String) {
        try {
            var msgObj: JSONObject? = null
            if (handAskData.askMsg != null) {
                msgObj = JSONObject()
                msgObj.put("type", 0)
                msgObj.put("value", handAskData.askMsg)
            }

            var fileObj: JSONObject? = null
            if (downloadUrl.isNotEmpty()) {
                fileObj = JSONObject()
                fileObj.put("type", 1)
                fileObj.put("name", handAskData.askMedia?.name)
                fileObj.put("value", downloadUrl)
            }
            val jsonArr = JSONArray()

            msgObj?.let { jsonArr.put(it) }
            fileObj?.let { jsonArr.put(it) }

            handUpService.handUp(jsonArr.toString())
            // The state becomes 1 only after handUp returns. If an exception is thrown earlier, it
            // is printed and the state is left unchanged.
            handUpStateData.value = 1
            meetingService.sendDataToBMS(StatisticEnum.RAISE_HAND_NUM.keyName)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    //将数据上传服务器
    fun sendAskMedia(handAskData: HandAskData, listener: FsUploadListener) {
        if (handAskData.askMedia != null) {
            // The compressed file is preferred over the original path. A missing user id uploads
            // with 0.
            val path = handAskData.askMedia?.compressPath ?: handAskData.askMedia?.path
            FSHelper.upload(path, ConfigService.self?.umsUserId?.toInt()
                    ?: 0, listener)
        } else {
            // Without media, success is reported at once with an empty URL, so the following
            // sendAsk adds no file entry.
            listener.onSuccess(0L, "")
        }
    }

    /**
     * Always returns an object that carries the current state, copied from the saved data if there
     * is any, or new otherwise.
     */
    fun getHandAskData(): HandAskData {
        val state = handUpStateData.value ?: 0
        val handAskData = handUpService.handAskData?.copy(state)
        return handAskData ?: HandAskData(state)
    }

    fun setHandAskData(handAskData: HandAskData?) {
        handUpService.handAskData = handAskData
    }

    fun cancelHandUp() {
        handUpService.cancelHandsUp()
        // Sets the local state to 0 right away instead of waiting for a service callback.
        handUpServiceListener.cancelHandUp()
    }

    fun clearAskData() {
        setHandAskData(null)
        // If the hand is still raised, it is raised again with an empty ask, which overwrites the
        // earlier content on the service.
        if (isMySelfHandUp()) {
            val state = handUpStateData.value ?: 0
            sendAsk(HandAskData(state, ""), "")
        }
    }

    /**
     * This is not a pure check: closed audio sets the state to 3 so the UI can react.
     */
    fun isHandUpEnabled(): Boolean {
        return if (handUpService.isAudioOpen()) {
            true
        } else {
            handUpStateData.value = 3
            false
        }
    }

    fun isMySelfHandUp(): Boolean = handUpService.isHandUp
    fun isMySelfSpeaking(): Boolean = handUpService.isSpeaking
}
