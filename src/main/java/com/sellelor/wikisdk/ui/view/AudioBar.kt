/*
 * Compound view that records microphone audio to an MP3 file in the app's external files folder
 * and shows the elapsed time. Tapping the record icon switches between startRec and stopRec, using
 * the icon's tag as the state flag. startRec checks permissions, names the file after the current
 * milliseconds, starts an MP3Recorder and registers callbacks. The start callback begins a Handler
 * loop that redraws the timer every 100 ms while recording. The stop callback reports either the
 * finished file or a missing or empty file to the RecorderListener.
 */
package com.sellelor.wikisdk.ui.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.czt.mp3recorder.MP3Recorder
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.util.PermissionUtil
import java.io.File
import java.util.Locale

class AudioBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Despite the parameter name, onRecStart and onRecEnd receive the full path (fileDir plus
     * fileName). onRecFailed receives either the setup exception or an IllegalStateException for a
     * missing or empty output file.
     */
    interface RecorderListener {
        fun onRecStart(fileName: String)
        fun onRecEnd(fileName: String)
        fun onRecFailed(e: Exception)
    }

    private var mRecorder: MP3Recorder? = null
    private var listener: RecorderListener? = null
    /**
     * Resolved once, on first use; the !! throws if getExternalFilesDir returns null. The trailing
     * slash lets filePath append fileName directly.
     */
    private val fileDir: String by lazy { context.getExternalFilesDir("wiki_android")!!.path + "/" }
    /**
     * Recomputed on every read, so it always follows the current fileName.
     */
    private val filePath: String
        get() = "$fileDir$fileName"

    /**
     * Elapsed recording time in milliseconds, advanced in 100 ms steps and reset to 0 by both
     * startRec and stopRec.
     */
    private var time: Long = 0

    /**
     * Empty until startRec sets it to "<millis>.mp3".
     */
    var fileName: String = ""
        get() {
            return field
        }

    /**
     * 语音时间
     */
    private val handler = object : Handler() {
        // Each update shows time in whole seconds (61500 ms gives "01:01"). While the recorder
        // reports recording, it adds 100 ms and reposts itself 100 ms later, so the loop ends on
        // its own after recording stops.
        override fun handleMessage(msg: Message) {
            //定时器任务(每100毫秒更新控件)
            if (msg.what == WHAT_REC_TIME_UDPATE) {
                val tv_time = findViewById<TextView>(R.id.tv_time)
                tv_time.text = getDurationTime((time / 1000).toInt(), false)
                if (mRecorder?.isRecording == true) {
                    time += 100
                    sendEmptyMessageDelayed(WHAT_REC_TIME_UDPATE, 100)
                }
            }
            super.handleMessage(msg)
        }
    }

    init {
        // Must run before initView, which looks up iv_rec in the inflated layout.
        View.inflate(context, R.layout.wk_audio_bar, this)
        initView()
    }

    private fun initView() {
        val iv_rec: ImageView = findViewById(R.id.iv_rec)
        iv_rec.setOnClickListener {
            // The tag is only true after startRec set it, so a fresh view with a null tag counts
            // as idle.
            val isRecording = it.tag == true
            if (isRecording) {
                stopRec()
            } else {
                startRec()
            }
        }
    }

    /**
     * Parses the start time back out of the "<millis>.mp3" name. It logs and returns 0 when the
     * name is empty or not numeric, for example before the first recording.
     */
    val recordStartTimestamp: Long
        // 获取录音时间戳(毫秒)
        get() {
            return try {
                fileName.replace(".mp3", "").toLong()
            } catch (t: Throwable) {
                LogUtil.w(TAG, "getRecordStartTimestamp -> $t")
                0
            }
        }

    /**
     * Follows the recorder, not the icon tag; false while no recorder exists.
     */
    val isRecording: Boolean
        get() {
            return mRecorder?.isRecording == true
        }

    override fun onDetachedFromWindow() {
        // Removes pending timer messages and the posted start runnable so they don't touch a
        // detached view.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setListener(listener: RecorderListener) {
        this.listener = listener
    }

    fun startRec() {
        // Both permissions are checked before any UI change, so a denial leaves the bar idle.
        if (!PermissionUtil.checkRecordAudio()) {
            LogUtil.w(TAG, "startRec -> failed, no audio record permission")
            PermissionUtil.showDeniedToast(3)
            return
        }
        if (!PermissionUtil.checkStorage()) {
            LogUtil.w(TAG, "startRec -> failed, no sd permission")
            PermissionUtil.showDeniedToast(7)
            return
        }
        findViewById<ImageView>(R.id.iv_rec).setImageResource(R.drawable.wk_stop_rec_ic)
        findViewById<ImageView>(R.id.iv_rec).tag = true
        findViewById<ImageView>(R.id.line_left).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.line_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        time = 0L
        // The millisecond name gives each recording its own file, and recordStartTimestamp later
        // parses it.
        fileName = "${System.currentTimeMillis()}.mp3"
        try {
            mRecorder = MP3Recorder(File(filePath))
            mRecorder?.start2()
            mRecorder?.setListener(object : MP3Recorder.RecorderListener {
                override fun startMP3Recorder() {
                    listener?.onRecStart(filePath)
                    LogUtil.i(TAG, "listener.onRecStart -> fileName: $fileDir$fileName")
                    // Starts the timer loop: after 100 ms, if still recording, it adds 100 ms and
                    // sends the first update, and handleMessage continues from there.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (isRecording) {
                                time += 100
                                handler.sendEmptyMessage(WHAT_REC_TIME_UDPATE)
                            }
                        }
                    }, 100)
                }

                override fun stopMP3Recorder() {
                    val file = File(filePath)
                    // A missing or zero-length file goes to onRecFailed, so onRecEnd only ever
                    // reports a non-empty file.
                    if (!file.exists() || file.length() <= 0) {
                        val e = IllegalStateException("file not exist or file is empty")
                        listener?.onRecFailed(e)
                        LogUtil.w(TAG, "listener.onRecEnd -> e: $e")
                    } else {
                        listener?.onRecEnd(filePath)
                        LogUtil.i(TAG, "listener.onRecEnd -> fileName: $fileDir$fileName")
                    }
                }
            })
        } catch (e: Exception) {
            // Any failure while creating or starting the recorder is reported, and stopRec then
            // resets the UI and stops whatever recorder was created.
            listener?.onRecFailed(e)
            stopRec()
            LogUtil.w(TAG, "startRec -> e: $e")
        }
    }

    fun stopRec() {
        findViewById<ImageView>(R.id.iv_rec).setImageResource(R.drawable.wk_start_rec_ic)
        findViewById<ImageView>(R.id.iv_rec).tag = false
        findViewById<ImageView>(R.id.line_left).visibility = View.GONE
        findViewById<ImageView>(R.id.line_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_time).visibility = View.GONE
        // The ?. lets stopRec run even when no recorder was ever created.
        time = 0L
        mRecorder?.stop()
    }

    companion object {
        const val TAG = "AudioBar"
        const val WHAT_REC_TIME_UDPATE = 1

        /**
         * duration is in seconds. Without hours, 125 gives "02:05", and minutes are not capped, so
         * 3725 gives "62:05". With hours, 3725 gives hour 1, minute (3725-3600)/60 = 2 and second
         * 5, so "01:02:05".
         */
        internal fun getDurationTime(duration: Int, withHour: Boolean): String {
            val minute = duration / 60
            val second = duration % 60
            return if (withHour) {
                val hour = minute / 60
                val minute = (duration - hour * 3600) / 60
                java.lang.String.format(Locale.CHINESE, "%02d:%02d:%02d", hour, minute, second)
            } else {
                java.lang.String.format(Locale.CHINESE, "%02d:%02d", minute, second)
            }
        }
    }
}
