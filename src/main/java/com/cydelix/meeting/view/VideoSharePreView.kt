/*
 * Shows a short countdown preview before a video share begins. startPreview makes the view visible
 * and puts a fresh TangGLSurfaceView in the container. Once its surface is created, it hands the
 * surface to the listener and starts the Chronometer. Each tick counts a private counter down. At
 * zero the view hides itself, stops the Chronometer, clears the container and tells the listener
 * to start sharing. The listener is dropped when the view detaches from its window.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.tangmeeting.R

class VideoSharePreView : ConstraintLayout {
    private lateinit var countDownText: Chronometer
    private lateinit var previewTipTxt: TextView
    private lateinit var previewContainer: FrameLayout
    private var videoShareListener: VideoShareListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gnet_layout_video_share_preview, this)
        init(context)
    }

    fun init(context: Context) {
        countDownText = findViewById(R.id.preview_countdown_txt)
        previewTipTxt = findViewById(R.id.preview_tip_txt)
        previewContainer = findViewById(R.id.preview_container)

        countDownText.setOnChronometerTickListener(object : Chronometer.OnChronometerTickListener {
            // 限定时间
            var time: Long = TIME_DELAY
            // A Chronometer ticks about once a second, so with TIME_DELAY 4 the text reads 3, 2, 1
            // and the fourth tick calls startShare; resetting time first lets a later preview
            // count from 4 again.
            override fun onChronometerTick(chronometer: Chronometer) {
                time--
                if (time == 0L) {
                    //倒计时结束开始分享，重新来一遍
                    time = TIME_DELAY
                    startShare()
                } else {
                    chronometer.text = time.toString()
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoShareListener = null
    }

    fun setVideoShareListener(listener: VideoShareListener?) {
        this.videoShareListener = listener
    }

    /**
     * 开始预览
     */
    fun startPreview(tip: String?) {
        previewTipTxt.text = tip
        visibility = View.VISIBLE

        // Clearing first keeps one surface in the container per preview, even when startPreview is
        // called again.
        previewContainer.removeAllViews()
        val glSurfaceView = TangGLSurfaceView(context)
        glSurfaceView.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        previewContainer.addView(glSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        glSurfaceView.addSurfaceCreateListener(object : TangGLSurfaceView.SurfaceCreateListener {
            override fun onSurfaceCreate(): Boolean {
                videoShareListener?.startPreview(glSurfaceView)
                // The countdown starts only after the surface exists, so sharing cannot begin
                // before the listener has received the surface.
                countDownText.start()
                return true
            }
        })
    }

    private fun startShare() {
        visibility = View.GONE
        countDownText.stop()
        previewContainer.removeAllViews()
        videoShareListener?.startShare()
    }

    interface VideoShareListener {
        /**
         * Both callbacks have empty default bodies, so an implementer overrides only the ones it
         * needs.
         */
        fun startPreview(glSurfaceView: TangGLSurfaceView) {}
        fun startShare() {}
    }

    companion object {
        private const val TAG = "VideoSharePreView"
        private const val TIME_DELAY = 4L
    }
}
