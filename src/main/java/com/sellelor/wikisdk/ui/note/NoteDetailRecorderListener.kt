/*
 * Reacts to AudioBar recording events on the note screen. While a recording runs, it hides the
 * conference bar and watches the phone's call state, so an incoming ring stops the recording. When
 * recording fails or ends, it removes that call-state watcher and shows the bar again if needed.
 * On a normal end it uploads the file, inserts a sound record into the note, and fetches content
 * when the screen is waiting to finish.
 */
package com.sellelor.wikisdk.ui.note

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.toJson
import com.sellelor.wikisdk.core.base.toast
import com.sellelor.wikisdk.core.local.js.ISoundRecord
import com.sellelor.wikisdk.core.sync.SyncProxy
import com.sellelor.wikisdk.ui.view.AudioBar

class NoteDetailRecorderListener(private val activity: NoteDetailActivity) : AudioBar.RecorderListener {
    /**
     * Holds the single registered call-state listener so it can later be detached with
     * LISTEN_NONE.
     */
    private var phoneStateListener: PhoneStateListener? = null

    /**
     * Does nothing when no listener is registered, and always clears the field so a second call is
     * harmless.
     */
    private fun unregisterPhoneListener() {
        phoneStateListener?.let {
            (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(it, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
    }

    override fun onRecStart(filePath: String) {
        LogUtil.i(activity.TAG, "onRecStart -> filePath = $filePath")
        if (activity.shouldShowToConfBar) {
            activity.hideToConfBar()
            LogUtil.i(activity.TAG, "onRecStart -> should show conf bar, hide it temporarily")
        }
        // 注册监听电话状态
        val pn = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Removing any earlier listener first means repeated starts never leave more than one
        // listener attached.
        unregisterPhoneListener()
        val listener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                // The AudioBar is re-checked on every call-state change, so events arriving after
                // recording stopped are ignored.
                if (!activity.findViewById<AudioBar>(R.id.audio_bar).isRecording) {
                    LogUtil.i(activity.TAG, "onCallStateChanged -> not recording, return")
                    return
                }

                when (state) {
                    TelephonyManager.CALL_STATE_RINGING -> {
                        LogUtil.i(activity.TAG, "onCallStateChanged -> is ringing, stop rec")
                        activity.findViewById<AudioBar>(R.id.audio_bar).stopRec()
                    }
                    else -> return
                }
            }
        }
        phoneStateListener = listener
        pn.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onRecFailed(e: Exception) {
        unregisterPhoneListener()
        if (activity.shouldShowToConfBar) {
            activity.showToConfBar()
            LogUtil.i(activity.TAG, "onRecFailed -> should show conf bar, show it now")
        }
        LogUtil.w(activity.TAG, "onRecFailed -> e:$e")
        toast(R.string.wk_rec_failed_hint)
    }

    override fun onRecEnd(filePath: String) {
        unregisterPhoneListener()
        if (activity.shouldShowToConfBar) {
            activity.showToConfBar()
            LogUtil.i(activity.TAG, "onRecEnd -> should show conf bar, show it now")
        }

        LogUtil.i(activity.TAG, "onRecEnd -> filePath = $filePath")

        SyncProxy.uploadFile(filePath)
        // The inserted record pairs the AudioBar's recording start timestamp with the file path,
        // serialized to JSON.
        activity.ktInsertSoundRecord(ISoundRecord.getInstance(activity.findViewById<AudioBar>(R.id.audio_bar).recordStartTimestamp, filePath).toJson())

        // When a finish was deferred until recording ended, fetching the content here continues
        // that exit.
        if (activity.willFinishAfterRec) {
            activity.ktGetContent()
        }
    }
}
