/*
 * Shows the screen before joining a meeting: it fills in the user's name and avatar, sets the
 * camera preview and microphone toggles from the meeting mode and permissions, and asks
 * JoinMeetingViewModel to join with the key from the intent. In video mode, initView runs
 * initConfig, which adjusts the request's video flag and hands it to checkAllPermissions; that
 * shows or stops the preview and may join at once. In audio mode the join starts as soon as audio
 * permission is granted. The join result arrives through joinMeetingResult in dataObserver and
 * goes to goInMeeting or quitJoinMeeting, and both end by finishing the activity. The flags
 * isCameraOpen, isCancelMeeting and isFinishByEnterMeeting are shared by these paths and decide
 * what onPause reports and whether it stops the device preview.
 */
package com.cydelix.join.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.sellelor.common.alert.FakeToast
import com.sellelor.common.alert.GnetAlertToast
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.ResUtils
import com.sellelor.skin.SkinManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.cydelix.beauty.base.BaseBottomSheetDialog
import com.cydelix.beauty.ui.BeautyBottomSheetDialog
import com.cydelix.beauty.ui.BeautyEffectFragment
import com.cydelix.beauty.vm.BeautyPluginEnum
import com.cydelix.beauty.vm.BeautyViewModel
import com.cydelix.common.dialog.LoadingDialog
import com.cydelix.common.permission.PermissionManager
import com.cydelix.common.utils.UserAvatarHelper
import com.cydelix.join.vm.DeviceViewModel
import com.cydelix.join.vm.JoinMeetingViewModel
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.meeting.waiting.WaitingRoomActivity
import com.cydelix.meeting.waiting.WaitingRoomService
import com.cydelix.sdk.BaseResp
import com.cydelix.sdk.MeetingReq
import com.cydelix.sdk.TangInterface
import com.cydelix.sdk.device.VideoDeviceManager
import com.cydelix.sdk.utils.TangHandler
import com.cydelix.sdk.widget.TangGLSurfaceView
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import com.tang.meetingsdk.utils.TangLogUtil
import kotlinx.coroutines.launch

class JoinMeetingActivity : BaseSkinCompactActivity() {

    @BindViewModel
    lateinit var beautyViewModel: BeautyViewModel

    @BindViewModel
    lateinit var deviceViewModel: DeviceViewModel

    /**
     * Read from the "joinKey" intent extra in initView; joinMeeting does nothing while it is null.
     */
    var joinKey: String? = null
    /**
     * Built on the first startJoinAnim call and reused afterwards; it is cancelled by
     * stopJoinAnim, goInMeeting and onDestroy.
     */
    var valueAnimator: ValueAnimator? = null

    private var fakeToast: FakeToast? = null
    /**
     * Frames of the loading dots; the animator value is taken modulo the array size, so a value of
     * 3 wraps back to the first frame.
     */
    private val dotText = arrayOf(" . ", " . . ", " . . .")

    /**
     * Each of these views is looked up on first access and cached from then on.
     */
    val beautyToast by lazy { findViewById<TextView>(R.id.gnet_beauty_toast) }
    val beautyView: CardView by lazy { findViewById<CardView>(R.id.gnet_cv_beauty) }
    val tipView by lazy { findViewById<TextView>(R.id.gnet_open_camera_tip) }
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Set by goInMeeting just before finish(); while true, cancelJoinMeeting returns early and
     * onPause skips the failure callback.
     */
    private var isFinishByEnterMeeting = false
    /**
     * Set once a cancel request has been sent; repeated close or back presses are then ignored,
     * and a later successful join result is routed to quitJoinMeeting instead of entering the
     * meeting.
     */
    internal var isCancelMeeting = false
    /**
     * Starts true; showPreview sets it and hidePreview clears it. It is handed to the waiting room
     * or InMeetingActivity and decides whether onPause stops the device preview.
     */
    private var isCameraOpen = true
    /**
     * Replaced by a new surface on every showPreview call; the container holding it is emptied
     * only by hidePreview.
     */
    private var glSurfaceView: TangGLSurfaceView? = null

    @BindViewModel
    lateinit var joinViewModel: JoinMeetingViewModel

    val gson = Gson()
    /**
     * Reached from the close button and from back. It reads the cmdline bean before the guards; if
     * that bean is null, nothing happens and the screen stays open. A successful cancel waits for
     * the join result, which then quits because isCancelMeeting is set, while a failed cancel
     * quits immediately.
     */
    private fun cancelJoinMeeting() {
        LogUtil.e(TAG, "start cancelJoinMeeting")
        val cmdlineInfo = joinViewModel.getCmdlineBean()
        if (isCancelMeeting) return
        if (isFinishByEnterMeeting) return
        if (cmdlineInfo != null) {
            isCancelMeeting = true
            val isCancel: Boolean = joinViewModel.cancelMeeting(cmdlineInfo.confId.toLong())
            if (isCancel) {
                LogUtil.e(TAG, "cancelMeeting Succeed")
            } else {
                LogUtil.e(TAG, "cancelMeeting fail")
                quitJoinMeeting()
            }
        }
    }

    /**
     * Runs in a coroutine started with launch. Video is handled first, then audio, and a stream
     * that was not requested counts as passed. Example: isShowVideo=false, isShowAudio=true, audio
     * granted, isJump=true → the preview stops and joinMeeting runs.
     */
    private fun checkAllPermissions(req: MeetingReq, isJump: Boolean = false) {
        launch {
            var isCheckVideoPermission = true
            var isCheckAudioPermission = true
            if (!req.isShowVideo) {
                stopPreview()
            } else {

                // The preview is shown only when this check returns true; otherwise the camera
                // stays off and isCameraOpen is cleared.
                isCheckVideoPermission = PermissionManager.checkCameraPermission(this@JoinMeetingActivity)
                if (isCheckVideoPermission) {
                    findViewById<ImageView>(R.id.camera_icon).setImageResource(R.drawable.gnet_ic_camera)
                    findViewById<ImageView>(R.id.gnet_join_tag_voice).setImageResource(R.drawable.gnet_ic_voice)
                    findViewById<TextView>(R.id.gnet_open_camera_tip).setTextColor(resources.getColor(R.color.gnet_white))
                    val cameraCheckBox: CheckedTextView = findViewById<CheckedTextView>(R.id.gnet_join_camera_check)
                    cameraCheckBox.isChecked = true
                    isCameraOpen = true
                    showPreview()
                    LogUtil.i(TAG, "has video permission")
                } else {
                    isCameraOpen = false
                    stopPreview()
                    LogUtil.i(TAG, "has no video permission")
                }
            }

            // Audio was not requested, so the toggle is cleared without asking for permission.
            if (!req.isShowAudio) {
                val audioCheckBox: CheckedTextView = findViewById<CheckedTextView>(R.id.gnet_join_voice_check)
                audioCheckBox.isChecked = false
            } else {
                isCheckAudioPermission = PermissionManager.checkAudioPermission(this@JoinMeetingActivity);

                val audioCheckBox: CheckedTextView = findViewById<CheckedTextView>(R.id.gnet_join_voice_check)
                audioCheckBox.isChecked = isCheckAudioPermission
                if (isCheckAudioPermission) {
                    LogUtil.i(TAG, "has audio permission")
                } else {
                    LogUtil.i(TAG, "has no audio permission")
                }
            }

            // Joining waits on both checks; if the user denies either permission, they must press
            // the confirm button themselves.
            if (isJump && isCheckVideoPermission && isCheckAudioPermission) {
                joinMeeting();
            }
        }

    }

    /**
     * Callback form of the audio check; the voice toggle mirrors the result and the preview is
     * left alone.
     */
    private fun checkAndOpenAudio() {
        PermissionManager.checkAudioPermission(this) { success ->
            (findViewById<CheckedTextView>(R.id.gnet_join_voice_check)).isChecked = success
        }
    }

    /**
     * Same UI updates as the granted video branch of checkAllPermissions, but isCameraOpen is set
     * only indirectly: showPreview sets it, and stopPreview clears it through hidePreview.
     */
    private fun checkAndOpenCamera() {
        PermissionManager.checkCameraPermission(this) { success ->
            if (success) {
                findViewById<ImageView>(R.id.camera_icon).setImageResource(R.drawable.gnet_ic_camera)
                findViewById<ImageView>(R.id.gnet_join_tag_voice).setImageResource(R.drawable.gnet_ic_voice)
                findViewById<TextView>(R.id.gnet_open_camera_tip).setTextColor(resources.getColor(R.color.gnet_white))
                val cameraCheckBox: CheckedTextView = findViewById<CheckedTextView>(R.id.gnet_join_camera_check)
                cameraCheckBox.isChecked = true
                showPreview()
            } else {
                stopPreview()
            }
        }
    }

    /**
     * The mirror button shows only when ConfigService reports the current cameraId as a front
     * camera. It is re-run after a camera switch and after the preview starts.
     */
    private fun checkOpenCameraMirror() {
        if (ConfigService.isFrontCamera(ConfigService.cameraId)) {
            findViewById<ImageView>(R.id.gnet_join_mirror_camera).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.gnet_join_mirror_camera).visibility = View.GONE
        }
    }

    /**
     * The tip is visible only in video meeting mode, when a cmdline exists and it is not the
     * user's own conference; in every other case it is hidden. stopJoinAnim reuses this check to
     * restore the tip.
     */
    private fun checkOpenCameraTip() {
        if (ConfigService.isVideoMeetingMode()) {
            val cmdline = ConfigService.cmdline
            if (cmdline != null && !cmdline.isMyConf) {
                findViewById<TextView>(R.id.gnet_open_camera_tip).visibility = View.VISIBLE
                return
            }
        }
        findViewById<TextView>(R.id.gnet_open_camera_tip).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_join_meeting
    }

    override fun initBefore() {
        super.initBefore()

        // Dark status bar text in day mode, light text in night mode.
        ImmersionBar.with(this).statusBarDarkFont(!SkinManager.isNightMode()).init()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.gnet_join_btn_close).setOnClickListener { cancelJoinMeeting() }
        // Switching can change between front and back cameras, so the mirror button is
        // re-evaluated straight after.
        findViewById<ImageView>(R.id.gnet_join_switch_camera).setOnClickListener {
            deviceViewModel.switchCamera()
            checkOpenCameraMirror()
        }
        findViewById<ImageView>(R.id.gnet_join_mirror_camera).setOnClickListener {
            deviceViewModel.mirrorCamera()
        }
        findViewById<CheckedTextView>(R.id.gnet_join_camera_check).setOnClickListener {
            performCameraCheck()
        }
        // Unchecking needs no permission; checking goes through the permission request, and the
        // toggle takes its result.
        findViewById<CheckedTextView>(R.id.gnet_join_voice_check).setOnClickListener {
            if (findViewById<CheckedTextView>(R.id.gnet_join_voice_check).isChecked) {
                findViewById<CheckedTextView>(R.id.gnet_join_voice_check).isChecked = false
            } else {
                checkAndOpenAudio()
            }
        }
        findViewById<TextView>(R.id.gnet_join_btn_confirm).setOnClickListener { joinMeeting() }

        // The beauty entry stays hidden until showPreview reveals it.
        beautyView.visibility = View.GONE
        beautyView.setOnClickListener {
            // Posted, so the hide runs on the next loop pass. The tip's current visibility is
            // saved in its tag first, because onDismiss reads that tag back.
            beautyView.post {
                beautyView.visibility = View.GONE
                // remember the tip's visibility so it can be restored when the dialog is dismissed
                tipView.tag = tipView.visibility
                tipView.visibility = View.GONE
            }

            // Any earlier sheet is dismissed first, so beautyDialog only ever holds one live
            // instance.
            beautyDialog?.dismissAllowingStateLoss()
            beautyDialog = BeautyBottomSheetDialog().apply {
                listener = object : BaseBottomSheetDialog.OnDismissListener {
                    override fun onDismiss() {
                        beautyView.visibility = View.VISIBLE
                        // Casts the tag saved by the posted block; this assumes that block ran
                        // before the dialog was dismissed.
                        tipView.visibility = tipView.tag as Int
                    }
                }
                setGestureListener(object : BeautyEffectFragment.OnEffectListener {
                    override fun onGestureToast(msg: String) {
                        beautyToast.text = msg
                        beautyToast.visibility = View.VISIBLE
                        // The pending hide is removed and then re-posted, so the toast stays 2000
                        // ms after the latest gesture message rather than the first.
                        beautyToast.removeCallbacks(toastRunnable)
                        beautyToast.postDelayed(toastRunnable, 2000)
                    }
                })
            }
            beautyDialog?.show(supportFragmentManager)
        }
    }

    /**
     * As a property initializer this exists from construction, before any listener can post it.
     */
    private val toastRunnable = Runnable {
        beautyToast.visibility = View.GONE
    }

    private var beautyDialog: BeautyBottomSheetDialog? = null
    override fun initView() {
        // Stays true while this screen exists; onDestroy clears it.
        TangInterface.isEntering = true
        joinKey = intent.getStringExtra("joinKey")
        // The header is filled only when a meeting request is available.
        joinViewModel.getMeetingReq()?.also { req ->
            findViewById<TextView>(R.id.gnet_join_text_name).text = req.name
            UserAvatarHelper.updateAvatar(
                req.iconUrl,
                req.name,
                findViewById(R.id.gnet_join_img_head)
            )
            UserAvatarHelper.blur(req.iconUrl, findViewById(R.id.gnet_avatar_blur_bg))
        }

        checkOpenCameraTip()

        // Shows the current audio permission state without prompting.
        findViewById<CheckedTextView>(R.id.gnet_join_voice_check).isChecked =
            PermissionManager.hasAudioPermission(activity = this)

        // In video mode the buttons and camera controls are shown, the avatar layout is hidden,
        // and initConfig drives the preview and permissions.
        if (ConfigService.isVideoMeetingMode()) {
            findViewById<Group>(R.id.gnet_join_btn_group).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.gnet_join_switch_camera).visibility = isNeedSwitchCamera()
            checkOpenCameraMirror()
            findViewById<View>(R.id.gnet_join_layout_user).visibility = View.GONE
            initConfig()
        } else {
            // Audio mode: the camera is marked off and the controls are hidden. Two audio checks
            // run, one setting the toggle and one joining as soon as permission is granted.
            isCameraOpen = false
            findViewById<View>(R.id.gnet_join_layout_user).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.gnet_join_switch_camera).visibility = View.GONE
            findViewById<ImageView>(R.id.gnet_join_mirror_camera).visibility = View.GONE
            findViewById<Group>(R.id.gnet_join_btn_group).visibility = View.GONE
            checkAndOpenAudio()
            PermissionManager.checkAudioPermission(this) { isCheckAudioPermission ->
                if (isCheckAudioPermission) {
                    joinMeeting()
                }
            }
            stopPreview()
        }

        // Beauty is initialised in both modes, although its entry only becomes visible once a
        // preview starts.
        beautyViewModel.initBeauty()
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Clears the entering flag set in initView and stops the dots animation.
        TangInterface.isEntering = false
        valueAnimator?.cancel()
    }

    /**
     * Only acts while finishing. Leaving by any route other than goInMeeting reports an
     * unsuccessful join with code 15007 and an empty message. The device preview is stopped with
     * the same argument that hidePreview uses.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing()) {
            if (!isFinishByEnterMeeting) {
                joinViewModel.onJoinMeetingCallBack(
                    false,
                    15007,
                    ""
                )
            }
            if (isCameraOpen) {
                deviceViewModel.stopPreView(200)
            }
        }
    }

    /**
     * Back does not call super; the screen closes only through the cancel and quit paths.
     */
    override fun onBackPressed() {
        cancelJoinMeeting()
    }

    /**
     * Enforces the camera rules on toggle. Unchecked with mustCloseCamera → toast, camera stays
     * off. Unchecked with the camera unusable → nothing happens. Checked with mustOpenCamera →
     * toast, camera stays on. Otherwise the camera is opened or stopped.
     */
    private fun performCameraCheck() {
        val mustOpenCamera = joinViewModel.mustOpenCamera()
        val mustCloseCamera = joinViewModel.mustCloseCamera()
        val isCameraDeviceChecked: Boolean =
            (findViewById<CheckedTextView>(R.id.gnet_join_camera_check)).isChecked
        if (!isCameraDeviceChecked) {
            if (mustCloseCamera) {
                showToast(getString(R.string.gnet_conf_video_must_close_hint))
            } else if (ConfigService.isCameraUsable()) {
                checkAndOpenCamera()
            }
        } else {
            if (mustOpenCamera) {
                showToast(getString(R.string.gnet_conf_video_must_open_hint))
            } else {
                stopPreview()
            }
        }
    }

    /**
     * Mutates ConfigService.meetingReq in place. mustOpenCamera is tested first, so it wins over
     * mustCloseCamera and camera usability; when no rule applies, the request's own isShowVideo is
     * kept.
     */
    private fun initConfig() {
        LogUtil.i(TAG, "meetingReq: " + ConfigService.meetingReq)
        ConfigService.meetingReq?.also { req ->
            (findViewById<CheckedTextView>(R.id.gnet_join_voice_check)).isChecked = req.isShowAudio
            if (joinViewModel.mustOpenCamera()) {
                req.isShowVideo = true
            } else if (joinViewModel.mustCloseCamera() || !ConfigService.isCameraUsable()) {
                req.isShowVideo = false
            }
            // isJumpJoin makes checkAllPermissions join as soon as both checks pass.
            if (req.isJumpJoin) {
                checkAllPermissions(req, true)
            } else {
                checkAllPermissions(req)
            }
        }
    }

    /**
     * Returns a View visibility constant; the switch button shows only when more than one video
     * device is counted.
     */
    private fun isNeedSwitchCamera(): Int {
        return if (VideoDeviceManager.getInstance().Count() <= 1) View.GONE else View.VISIBLE
    }


    /**
     * Each call restarts the loading animation before sending the join request, so the UI shows
     * loading while the result is pending.
     */
    private fun joinMeeting() {
        if (joinKey != null) {
            startJoinAnim()
            LogUtil.e(TAG, "join meeting - start")
            joinViewModel.joinMeeting(joinKey!!)
        }
    }

    /**
     * Reveals the beauty entry, then adds a new GL surface that fills the container and starts the
     * device preview on it. On success it hides the avatar layout and refreshes the switch and
     * mirror buttons.
     */
    private fun showPreview() {
        beautyView.post {
            beautyView.visibility = View.VISIBLE
        }

        isCameraOpen = true
        glSurfaceView = TangGLSurfaceView(this@JoinMeetingActivity)
        glSurfaceView?.setBackgroundColor(
            ResUtils.getColor(
                this@JoinMeetingActivity,
                R.color.gnet_skin_bgColor
            )
        )
        findViewById<FrameLayout>(R.id.videoview_container).addView(
            glSurfaceView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        deviceViewModel.startPreView(surfaceView = glSurfaceView!!) { isStart ->
            if (isStart) {
                findViewById<View>(R.id.gnet_join_layout_user).visibility = View.GONE
                findViewById<ImageView>(R.id.gnet_join_switch_camera).visibility =
                    isNeedSwitchCamera()
                checkOpenCameraMirror()
            } else {
                // On failure only a log line is written; the toggle and isCameraOpen stay as set.
                TangLogUtil.e("打开预览失败!")
            }
        }
    }

    /**
     * Empties the video container, brings back the avatar layout and hides the camera buttons
     * before stopping the device preview.
     */
    private fun hidePreview() {
        beautyView.post {
            beautyView.visibility = View.GONE
        }
        isCameraOpen = false
        findViewById<FrameLayout>(R.id.videoview_container).removeAllViews()
        findViewById<View>(R.id.gnet_join_layout_user).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.gnet_join_switch_camera).visibility = View.GONE
        findViewById<ImageView>(R.id.gnet_join_mirror_camera).visibility = View.GONE
        deviceViewModel.stopPreView(200)
    }

    /**
     * Switches the icons and tip text to their black variants and unchecks the camera toggle;
     * hidePreview then removes the surface and stops the device.
     */
    private fun stopPreview() {
        findViewById<ImageView>(R.id.camera_icon)
            .setImageResource(R.drawable.gnet_ic_camera_black)
        findViewById<ImageView>(R.id.gnet_join_tag_voice)
            .setImageResource(R.drawable.gnet_ic_voice_black)
        findViewById<TextView>(R.id.gnet_open_camera_tip)
            .setTextColor(ResUtils.getColor(this, R.color.gnet_skin_blackColor))
        val cameraCheckBox: CheckedTextView = findViewById<CheckedTextView>(R.id.gnet_join_camera_check)
        cameraCheckBox.isChecked = false
        hidePreview()
    }

    /**
     * Hides the controls and shows the loading group. The animator counts 0 to 3 over 1000 ms and
     * repeats forever; values 0, 1 and 2 show one to three dots, and 3 shows one dot again.
     */
    private fun startJoinAnim() {
        beautyView.visibility = View.GONE
        findViewById<ImageView>(R.id.gnet_join_switch_camera).visibility = View.GONE
        findViewById<ImageView>(R.id.gnet_join_mirror_camera).visibility = View.GONE
        findViewById<TextView>(R.id.gnet_open_camera_tip).visibility = View.GONE
        findViewById<Group>(R.id.gnet_join_btn_group).visibility = View.GONE
        findViewById<Group>(R.id.gnet_join_loading_group).visibility = View.VISIBLE
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 3)
                .setDuration(1000L)
                .also { animator ->
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.addUpdateListener {
                        val value = it.animatedValue as Int
                        findViewById<TextView>(R.id.gnet_join_loading_anim).text =
                            dotText[value % dotText.size]
                    }
                }
        }

        valueAnimator?.start()
    }

    /**
     * Restores only the tip and hides the loading group; the other controls hidden by
     * startJoinAnim stay hidden.
     */
    private fun stopJoinAnim() {
        checkOpenCameraTip()
        findViewById<Group>(R.id.gnet_join_loading_group).visibility = View.INVISIBLE
        valueAnimator?.cancel()
    }

    override fun dataObserver() {
        joinViewModel.joinMeetingResult.observe(this, Observer { result ->
            LogUtil.e(TAG, "join meeting - callback " + result.success)
            // The result is handled on the UI thread because the handlers change views and finish
            // the activity.
            runOnUiThread {
                if (result.success) {
                    // A join that succeeds after the user cancelled still ends in quitJoinMeeting.
                    if (isCancelMeeting) {
                        quitJoinMeeting()
                    } else {
                        goInMeeting()
                    }
                } else {
                    quitJoinMeeting()
                }
            }
        })

        beautyViewModel.pluginLostLiveData.observe(this) {
            if (it) {
                beautyViewModel.showPluginDownloadDialog(this)
            }
        }
        beautyViewModel.pluginDownloadLiveData.observe(this) {
            // 100 dp converted to pixels; used as the vertical offset of every plugin toast.
            val dp2px = DensityUtils.dp2px(this, 100f)
            it?.let { status ->
                when (status) {
                    BeautyPluginEnum.START,
                    BeautyPluginEnum.LOADING -> {
                        // The previous toast is cancelled so only the latest download status
                        // shows; START and LOADING share the loading toast.
                        fakeToast?.cancel()
                        fakeToast = GnetAlertToast.showLoading(
                            this,
                            getString(R.string.gnet_plugin_downloading),
                            offsetY = dp2px
                        )
                    }
                    BeautyPluginEnum.SUCCESS -> {
                        fakeToast?.cancel()
                        fakeToast = GnetAlertToast.showSuccess(
                            this,
                            getString(R.string.gnet_plugin_download_success),
                            offsetY = dp2px
                        )
                    }
                    BeautyPluginEnum.FAIL -> {
                        fakeToast?.cancel()
                        fakeToast = GnetAlertToast.showError(
                            this,
                            getString(R.string.gnet_plugin_download_failed),
                            offsetY = dp2px
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Registers a WaitingRoomService in ServiceManager by reflection if none is present, then
     * saves the camera and voice state into it. Next it opens WaitingRoomActivity when
     * needJoinWaitingRoom is true, or InMeetingActivity with the same two flags as extras. Finally
     * it reports success and finishes.
     */
    internal fun goInMeeting() {
        valueAnimator?.cancel()

        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap.put(WaitingRoomService::class.java, WaitingRoomService::class.java.newInstance())
        }
        val waitingRoomService: WaitingRoomService =
            ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
        waitingRoomService.saveMeetingParams(
            isCameraOpen,
            (findViewById<CheckedTextView>(R.id.gnet_join_voice_check)).isChecked
        )
        if (ServiceManager.serviceMap[WaitingRoomService::class.java] == null) {
            ServiceManager.serviceMap.put(WaitingRoomService::class.java, WaitingRoomService::class.java.newInstance())
        }
        // Reads the same map entry again; it is present after the registration above.
        val waitingRoomService1: WaitingRoomService =
            ServiceManager.serviceMap[WaitingRoomService::class.java] as WaitingRoomService
        val waitingRoom: Boolean = waitingRoomService1.needJoinWaitingRoom()
        if (waitingRoom) {
            WaitingRoomActivity.launch(this)
        } else {
            val intent = Intent(this@JoinMeetingActivity, InMeetingActivity::class.java)
            intent.putExtra(
                "isVoiceOpen",
                (findViewById<CheckedTextView>(R.id.gnet_join_voice_check)).isChecked
            )
            intent.putExtra("cameraOpen", isCameraOpen)
            startActivity(intent)
        }
        LogUtil.e(TAG, "join meeting - jump activity!!")
        // Must be set before finish(), because onPause checks it to skip the failure report.
        isFinishByEnterMeeting = true

        // Success response with code 0 and an empty message, sent to the SDK join callback when
        // one is set.
        val baseResp = BaseResp<String>()
        baseResp.setReturn(true, 0, "")
        TangInterface.joinMeetingCallback?.onCallback(baseResp)
        finish()
    }

    /**
     * Releases the TangHandler, clears the conference-created flag, stops the animation and
     * finishes. Because isFinishByEnterMeeting is still false, onPause then reports the failed
     * join.
     */
    internal fun quitJoinMeeting() {
        TangHandler.getInstance().release()
        TangInterface.isConferenceCreated = false
        stopJoinAnim()
        finish()
    }


    /**
     * Shows the lazily built loading dialog as a popup without a shadow background.
     */
    override fun showLoading() {
        GNetPopup.Builder(this).hasShadowBg(false).asCustom(loadingDialog).show()
    }

    override fun hideLoading() {
        // Dismisses only when the dialog is showing, so this can be called at any time.
        if (loadingDialog.isShow) {
            loadingDialog.dismiss()
        }
    }

    companion object {
        const val TAG = "JoinMeeting"
    }
}
