/*
 * Shows a preview before a video share starts. start() passes a tip and a user id as extras.
 * initData stores the id in the view model and has the preview view start with the tip. The view's
 * callbacks start the preview on its GL surface through the view model, and on share they start
 * the video share and close this screen.
 */
package com.cydelix.meeting.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.cydelix.meeting.view.VideoSharePreView
import com.cydelix.meeting.vm.VideoShareViewModel
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.tangmeeting.R

class VideoSharePreviewActivity : BaseMvmActivity() {

    @BindViewModel
    lateinit var videoShareViewModel: VideoShareViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_video_preview
    }

    override fun initData() {
        val tip = intent.getStringExtra(TIP)
        // The value is -1 when no from_user extra was given.
        val fromUser = intent.getLongExtra(FROM_USER, -1L)
        videoShareViewModel.fromUser = fromUser
        findViewById<VideoSharePreView>(R.id.share_preview).setVideoShareListener(object :
            VideoSharePreView.VideoShareListener {

            override fun startPreview(glSurfaceView: TangGLSurfaceView) {
                videoShareViewModel.startPreView(glSurfaceView) {
                }
            }

            override fun startShare() {
                videoShareViewModel.startVideoShare()
                // Finishing right after startVideoShare closes the preview and leaves the share
                // running in the view model.
                finish()
            }
        })
        findViewById<VideoSharePreView>(R.id.share_preview).startPreview(tip)
    }

    override fun initWidows() {
        StatusBarHelper.translucent(this, ResUtils.getColor(this, R.color.gnet_transparent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out)
    }

    override fun onPause() {
        super.onPause()
        // Applying the fade again here also fades the screen out when it leaves.
        overridePendingTransition(R.anim.gnet_fade_in, R.anim.gnet_fade_out)
    }

    companion object {
        private const val TIP = "tip"
        private const val FROM_USER = "from_user"

        @JvmStatic
        fun start(context: Context, tip: String, fromUer: Long) {
            val intent = Intent(context, VideoSharePreviewActivity::class.java)
            intent.putExtra(TIP, tip)
            intent.putExtra(FROM_USER, fromUer)
            context.startActivity(intent)
        }
    }

}
