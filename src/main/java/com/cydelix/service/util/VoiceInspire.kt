/*
 * Tracks which users are currently speaking and, once start() runs, reports up to the first three
 * of them to every registered callback once a second on the main thread. setSpeakingChangeUser
 * adds a user as soon as they speak, but removes them only after 500 ms of silence, through a
 * coroutine kept in scopeMap that a new speaking event cancels. A Timer thread snapshots the list
 * and posts it to mainHandler, which logs it and passes it to each callback. release() stops the
 * timer, drops queued messages, cancels pending removals and clears both users and callbacks.
 */
package com.cydelix.service.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.sellelor.common.utils.LogUtil
import com.cydelix.service.bean.GNetUser
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object VoiceInspire{
    private val VOICE_INSPIRE = 1

    /**
     * Maps a user id to its pending delayed-removal job. There is at most one job per user,
     * because a new one is launched only when none is recorded.
     */
    private var scopeMap = mutableMapOf<Long, Job>() //记录当前协程
    /**
     * Kept in the order users started speaking, so the reported three are the earliest speakers
     * still present. Copy-on-write lets the timer thread read it while the main thread changes it.
     */
    private var isSpeakingUserList = CopyOnWriteArrayList<Long>() //记录当前正在说话的用户

    private var timer: Timer? = null //定时任务，每隔一定时间发送最新的前三个正在说话的用户列表
    private val scope = MainScope() //主线程
    private var inspireCallBackList =
        CopyOnWriteArrayList<VoiceInspireCallBack>() //用于回调给业务层当前正在说话的用户列表

    //在主线程把当前正在说话的用户列表回调给业务层
    private val mainHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                VOICE_INSPIRE -> {
                    val voiceInspireUserList =
                        msg.obj as List<Long>
                    LogUtil.i("VoiceInspire", voiceInspireUserList.toString())
                    inspireCallBackList.forEach { call ->
                        call.onVoiceInspire(voiceInspireUserList)
                    }
                }
            }
        }
    }

    fun start() {
        timer = Timer()
        //从0开始不延迟地执行，然后每次执行间隔1s, 将回调消息发送到主线程
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val msg = Message.obtain()
                msg.what = VOICE_INSPIRE
                // A fresh list is built on each tick, so callbacks never see later changes to the
                // speaking set.
                msg.obj = getSpeakingUserList()
                mainHandler.sendMessage(msg)
            }
        }, 0, 1000)
    }

    fun release(){
        isSpeakingUserList.clear()
        timer?.cancel()
        timer = null
        mainHandler.removeMessages(VOICE_INSPIRE)
        scopeMap.forEach { (_, coroutine) ->
            coroutine.cancel()
        }
        scopeMap.clear()
        inspireCallBackList.clear()
    }

    fun addInspireCallBackList(call: VoiceInspireCallBack?) {
        if (call != null && !inspireCallBackList.contains(call)) {
            inspireCallBackList.add(call)
        }
    }

    fun removeInspireCallBackList(call: VoiceInspireCallBack) {
        if (inspireCallBackList.contains(call)) {
            inspireCallBackList.remove(call)
        }
    }

    //获取前三个说话的用户列表
    internal fun getSpeakingUserList():List<Long>{
        //对本地记录的语音激励用户列表进行赋值，避免构建中途本地识别到新的语音激励用户
        val temp = ArrayList(isSpeakingUserList)
        val speakingList = mutableListOf<Long>()
        if (temp.size >= 3) {
            // Takes indices 0 to 2. For example, speakers [7, 3, 9, 5] give [7, 3, 9], while [7,
            // 3] falls to the else branch and is copied whole.
            for (i in 0..2) {
                speakingList.add(temp[i])
            }
        } else {
            temp.forEach {
                speakingList.add(it)
            }
        }
        return speakingList
    }

    fun setSpeakingChangeUser(user: GNetUser){
        if(user.isSpeaking_2()){
            //只要确定该用户正在说话就取消该用户的协程去除动作，避免该用户暂停说话后，协程执行的去除动作影响该用户
            if(scopeMap.containsKey(user.userId)){
                scopeMap[user.userId]?.cancel()
                scopeMap.remove(user.userId)
            }
            if(!isSpeakingUserList.contains(user.userId)){
                isSpeakingUserList.add(user.userId)
            }
        }else if(isSpeakingUserList.contains(user.userId) && !scopeMap.containsKey(user.userId)){//属于正在说话过后暂停说话，则延迟移除该用户停止说话
                // Runs on the main thread through MainScope. If the user speaks again within 500
                // ms, the branch above cancels this job and the user stays listed.
                val coroutine = scope.launch {
                    delay(500L)
                    isSpeakingUserList.remove(user.userId)
                    scopeMap.remove(user.userId)
                }
                scopeMap[user.userId] = coroutine
        }
    }

    fun removeUser(userList:List<GNetUser>){
        userList.forEach { user ->
            if(scopeMap.containsKey(user.userId)){
                scopeMap[user.userId]?.cancel()
                scopeMap.remove(user.userId)
            }
            if(isSpeakingUserList.contains(user.userId)){
                isSpeakingUserList.remove(user.userId)
            }
        }
    }

    interface VoiceInspireCallBack {
        fun onVoiceInspire(userIds: List<Long>)
    }
}
