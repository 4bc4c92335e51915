/*
 * Shows one participant's video inside a pool tile and keeps its render surface, buttons and name
 * badge in step with the tile's view mode. The GL surface is created in startLoad, and startLoad
 * runs when the view is attached or from changeInstance. Once that surface reports creation,
 * startViewVideo asks the video service to render into it. For other users the surface stays
 * invisible until startView runs, either from the observer's onViewSuccess or from a return code
 * of 2. stopView and startViewVideo lock on the same view, so a surface is never used after it has
 * been detached and dropped. setService must be called before the surface is created, or the video
 * service call is skipped.
 */
package com.cydelix.meeting.pool.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import com.airbnb.lottie.LottieAnimationView
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.components.UserRoleShareLayout
import com.cydelix.meeting.pool.BaseMediaView
import com.cydelix.meeting.pool.IPrizeView
import com.cydelix.meeting.pool.ViewInstance
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.ConfigService
import com.cydelix.service.StreamService
import com.cydelix.service.base.IVideoService
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoView : BaseMediaView, IPrizeView
{
    private var surfaceView: TangGLSurfaceView? = null
    private var videoService: IVideoService? = null
    private var streamService: StreamService? = null
    private var mBtnClose: View? = null
    private var mBtnToggleCamera: View? = null
    private var mVoiceInspire: View? = null
    private var videoEventsObserver: VideoEventsObserver? = null
    private var roleShareView: UserRoleShareLayout? = null
    // Last frame aspect ratio applied in float mode. 0 means none has been applied yet, so the
    // first positive ratio always triggers a resize.
    private var viewRatio: Float = 0f
    // Captured in startLoad before addBtnListener reads it. It decides whether the camera toggle
    // is wired up.
    private var isMySelf: Boolean = false
    // Kept in a field so the same instance can later be removed from the surface before a new one
    // replaces it.
    private var floatRenderBackGroundListener: TangGLSurfaceView.RenderBackgroundInfoListener? = null
    private var isFloat = false

    constructor(context: Context) : super(context)
    {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
    }

    override fun provideContentLayout(): Int
    {
        return R.layout.gnet_layout_video_view
    }

    override fun init(context: Context)
    {
        super.init(context)
        roleShareView = mRootView.findViewById(R.id.gnet_video_role_share)
        mBtnClose = mRootView.findViewById(R.id.gnet_video_close_btn)
        mBtnToggleCamera = mRootView.findViewById(R.id.gnet_video_toggle_camera_btn)
        mVoiceInspire = mRootView.findViewById(R.id.gnet_video_voice_inspire)
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        startLoad()
    }

    // Called from startLoad and from updateConfig. It returns early when there is no view
    // instance, because every branch depends on its view mode.
    private fun addBtnListener()
    {
        if (viewInstance == null)
        {
            return
        }
        if (viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT || viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT_2)
        {
            // updateConfig calls this again in the same mode; the listener it replaces goes first.
            surfaceView?.removeRenderBackgroundListener(floatRenderBackGroundListener)
            // In float modes the tile size follows the incoming video rather than the layout.
            // Worked example: screen 1080x2340 gives min 1080 and baseWidth 216. A 1280x720 frame
            // has ratio 1.78 and sizes the tile 216x121. A 720x1280 frame has ratio 0.5625 and
            // sizes it 121x216.
            floatRenderBackGroundListener = object : TangGLSurfaceView.RenderBackgroundInfoListener
            {
                override fun onBackgroundListener(width: Long, height: Long)
                {
                    // A zero-sized frame would make the ratio NaN or infinite, so it is ignored.
                    if (width <= 0 || height <= 0)
                    {
                        return
                    }
                    val measureWidth = getWidth()
                    val measureHeight = getHeight()

                    val ratio = (width.toFloat()) / height
                    // Resizing happens only when the ratio changes, so a steady stream of
                    // same-shaped frames does not cause repeated layout passes.
                    if (ratio != viewRatio)
                    {
                        viewRatio = ratio
                        val min = Math.min(DisplayHelper.getScreenWidth(context), DisplayHelper.getScreenHeight(context))
                        val baseWidth = min / 5
                        coroutineScope.launch {
                            // The mode is checked again here because the tile may have left float
                            // mode between the frame callback and this coroutine running.
                            if (viewInstance?.viewMode != ViewInstance.ViewMode.FLOAT && viewInstance?.viewMode != ViewInstance.ViewMode.FLOAT_2)
                            {
                                return@launch
                            }
                            if (width >= height)
                            {
                                layoutParams?.width = baseWidth
                                layoutParams?.height = (baseWidth / ratio).toInt()
                                this@VideoView.requestLayout()
                            }
                            else
                            {
                                layoutParams?.width = (baseWidth * ratio).toInt()
                                layoutParams?.height = baseWidth
                                this@VideoView.requestLayout()
                            }
                        }
                    }
                }
            }
            surfaceView?.addRenderBackgroundListener(floatRenderBackGroundListener)
            surfaceView?.setZOrderMediaOverlay(true)
        }
        else
        {
            // Resetting the ratio makes the next entry into float mode resize on its first frame.
            viewRatio = 0f
            isFloat = false
            surfaceView?.let {
                // 取消渲染监听,需要移除所有监听
                it.removeAllBackgroundListener()
                if (viewInstance?.viewMode == ViewInstance.ViewMode.FULLSCREEN)
                {
                    // A fullscreen surface is not a media overlay. Every other non-float mode is
                    // kept as an overlay.
                    it.setZOrderMediaOverlay(false)
                }
                else
                {
                    it.setZOrderMediaOverlay(true)
                }
                // This cast requires the parent to be a ConstraintLayout. MATCH_CONSTRAINT undoes
                // the fixed pixel size left from float mode.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                this.requestLayout()
            }
        }
        // Other users' tiles get no camera toggle.
        if (!isMySelf)
        {
            mBtnToggleCamera?.setOnClickListener(null)
            mBtnToggleCamera?.isClickable = false
            return
        }
        if (viewInstance?.viewMode == ViewInstance.ViewMode.AVERAGE || viewInstance?.viewMode == ViewInstance.ViewMode.FULLSCREEN || viewInstance?.viewMode == ViewInstance.ViewMode.LARGE)
        {
            // streamService is dereferenced with !!, so a click throws if setService passed null
            // for it.
            mBtnToggleCamera?.setOnClickListener({ view ->
                streamService!!.toggleCamera()
            })
        }
    }

    // The name badge is hidden while the toolbar shows and made visible again when the toolbar
    // hides.
    override fun onToolBarVisibleChanged(visible: Boolean)
    {
        if (visible)
        {
            hideName()
        }
        else
        {
            roleShareView?.visibility = View.VISIBLE
        }
    }

    override fun onPullDown()
    {
    }

    override fun onPullUp()
    {
    }

    override fun updateConfig()
    {
        // Name and mode-dependent listeners are refreshed before the base class applies its own
        // config.
        updateName()
        addBtnListener()
        super.updateConfig()
    }

    override fun startLoad()
    {
        // Each call builds a new surface view and adds it to the container. changeInstance calls
        // stopView first so that only one surface sits there.
        super.startLoad()
        updateName()
        if (viewInstance != null && viewInstance?.isMySelf == true)
        {
            // For the local user the loading animation is hidden immediately.
            findViewById<LottieAnimationView>(R.id.gnet_video_view_loading).visibility = View.INVISIBLE
        }
        surfaceView = VideoSurfaceView(context)
        surfaceView?.let {
            val layoutParams = Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            it.setLayoutParams(layoutParams)
            it.setBackgroundColor(ResUtils.getColor(context, R.color.gnet_skin_pool_itemBgColor))
            it.addSurfaceCreateListener(surfaceCreateListener)
        }
        mRootView.findViewById<FrameLayout>(R.id.gnet_video_view_surface_container).addView(surfaceView)
        isMySelf = viewInstance?.user?.isMySelf == true
        addBtnListener()
        // onViewSuccess reveals the surface once the service reports the view started. The error
        // callbacks do nothing.
        videoEventsObserver = object : VideoEventsObserver
        {
            override fun onViewSuccess(nUserID: Long)
            {
                startView()
            }

            override fun onSessionError(nUserID: Long, errorCode: String, msg: String)
            {
            }

            override fun onChannelAuthError(nUserID: Long)
            {
            }
        }
        // The voice indicator is raised so that the newly added surface does not cover it.
        mVoiceInspire?.bringToFront()
    }

    // Rendering begins only after the GL surface exists. Returning true reports the creation as
    // handled.
    private val surfaceCreateListener: TangGLSurfaceView.SurfaceCreateListener = object : TangGLSurfaceView.SurfaceCreateListener
    {
        override fun onSurfaceCreate(): Boolean
        {
            startViewVideo()
            return true
        }
    }

    @Synchronized
    fun startViewVideo()
    {
        // This first check skips launching work for a surface that is not yet or no longer
        // attached.
        if (surfaceView?.isAttachedToWindow == true)
        {
            LogUtil.i(TAG, "surfaceView is created, $surfaceView")
        }
        else
        {
            LogUtil.i(TAG, "surfaceView is not attached, $surfaceView")
            return
        }
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                // The attachment check is repeated under the same lock stopView uses, since the
                // surface may have been removed before this main-thread block ran.
                synchronized(this@VideoView)
                {
                    if (surfaceView?.isAttachedToWindow == true)
                    {
                        LogUtil.i(TAG, "surfaceView start view, $surfaceView")
                    }
                    else
                    {
                        LogUtil.i(TAG, "surfaceView is not attached, $surfaceView")
                        return@withContext
                    }
                    // The local user's video uses a fixed stretch mode. Others follow the display
                    // mode from ConfigService.
                    if (viewInstance?.user?.isMySelf == true)
                    {
                        surfaceView?.setStretchMode(3)
                    }
                    else
                    {
                        surfaceView?.setStretchMode(ConfigService.currentVideoDisplay.displayMode)
                    }
                    val nRet = videoService?.startViewVideo(viewInstance, surfaceView as TangGLSurfaceView, videoEventsObserver)
                    LogUtil.d(TAG, "StartView Ret=$nRet")
                    if (streamService != null)
                    {
                        streamService!!.changeCameraOrientation(-1)
                    }

                    // 先不显示，只渲染，等到拿到第一帧之后，再显示，防止闪屏
                    if (viewInstance != null && !(viewInstance?.isMySelf ?: false))
                    {
                        surfaceView?.visibility = View.INVISIBLE
                    }
                    // A return of 2 makes the surface visible at once instead of waiting for
                    // onViewSuccess.
                    if (nRet != null && nRet == 2)
                    {
                        startView()
                    }
                }
            }
        }
    }

    override fun startView()
    {
        super.startView()
        surfaceView?.visibility = View.VISIBLE
        roleShareView?.bringToFront()
    }

    // After the first call surfaceView is null, so repeated calls return early. Listeners are
    // removed before the video stops, so no callback reaches a surface that is being torn down.
    override fun stopView()
    {
        if (surfaceView == null)
        {
            return
        }
        synchronized(this)
        {
            surfaceView?.removeSurfaceCreateListener(surfaceCreateListener)
            surfaceView?.removeAllBackgroundListener()
            videoService?.stopViewVideo(viewInstance)
            mRootView.findViewById<FrameLayout>(R.id.gnet_video_view_surface_container).removeView(surfaceView)
            surfaceView = null
        }
    }

    // The old stream is stopped and its surface removed before the new instance is loaded into the
    // same view.
    fun changeInstance(viewInstance: ViewInstance)
    {
        stopView()
        this.viewInstance = viewInstance
        startLoad()
    }

    private fun updateName()
    {
        if (viewInstance != null && viewInstance?.user != null)
        {
            roleShareView?.let {
                // The float flag is true only for FLOAT, not FLOAT_2.
                it.updateRoleShare(viewInstance!!.user!!, viewInstance, viewInstance?.viewMode == ViewInstance.ViewMode.FLOAT)
            }
        }
    }

    fun hideName()
    {
        roleShareView?.visibility = View.GONE
    }

    fun setService(videoService: IVideoService?, streamService: StreamService?)
    {
        this.videoService = videoService
        this.streamService = streamService
    }

    override fun updatePrize(requiredCount: Int, bonusCount: Int)
    {
        roleShareView?.updatePrize(requiredCount, bonusCount)
    }

    // Returns the badge's prize views only when this tile shows the given user, otherwise null.
    override fun getPrizeLayout(userID: Long): Pair<View, View>?
    {
        val user = viewInstance
        if (user != null && user.userId == userID)
        {
            return roleShareView?.getPrizeLayout()
        }
        return null
    }

    // The base class is notified first, then the local indicator is shown or hidden. INVISIBLE
    // keeps its layout space.
    override fun voiceInspire(inspire: Boolean)
    {
        super.voiceInspire(inspire)
        if (inspire)
        {
            mVoiceInspire?.visibility = View.VISIBLE
        }
        else
        {
            mVoiceInspire?.visibility = View.INVISIBLE
        }
    }

    companion object
    {
        private val TAG = "VideoView"
    }
}
