/*
 * Runs screen sharing in a meeting and the floating stop button shown while it is active. The
 * calls must come in order. prepareProjection opens the system screen-capture consent screen. The
 * host Activity must then pass its result to onPrepareProjectionActivityResult, which stores a
 * MediaProjection and a DesktopShareParam. Only after that can startProjection hand the parameter
 * to DesktopManager. releaseProjection drops both, so sharing again needs a new consent round,
 * while joining and quitting meetings go through the TangService singleton.
 */
package com.cydelix.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import com.sellelor.common.utils.LogUtil
import com.cydelix.TangSdkApp
import com.cydelix.common.permission.IFloatWindowCallback
import com.cydelix.components.FloatManager
import com.cydelix.sdk.callback.MeetingGroupCallBack
import com.cydelix.sdk.manager.DesktopManager
import com.cydelix.sdk.manager.TangService
import com.cydelix.service.base.IJoinService
import com.cydelix.service.base.IProjectionService
import com.tang.meetingsdk.IMeeting
import com.tang.meetingsdk.bean.DesktopShareParam

class ProjectionService : IProjectionService() {

    companion object {
        private const val TAG = "ProjectionService"
    }

    /**
     * Ties the consent Intent launched by prepareProjection to its result; results with any other
     * request code are ignored.
     */
    private val mProjectionRequestCode = 18
    private val floatManager: FloatManager by lazy { FloatManager() }
    /**
     * Resolved from the singleton only when sharing is first started or stopped.
     */
    private val desktopManager: DesktopManager by lazy {
        TangService.getInstance().desktopManager
    }
    /**
     * Fetched once in prepareProjection and reused; if it is still null when the result arrives,
     * mediaProjection is stored as null.
     */
    private var mMediaProjectionManager: MediaProjectionManager? = null
    private var mediaProjection: MediaProjection? = null
    private var desktopParam: DesktopShareParam? = null

    override fun hideFloat() {
        floatManager.hideFloatView()
    }

    override fun joinMeeting(s: String?, joinServiceCallback: IJoinService.JoinServiceCallback) {
        TangService.getInstance().joinMeeting(s, object : MeetingGroupCallBack {
            override fun onJoinMeetingFailed(meetingId: Long, errorCode: Long, message: String?) {
                joinServiceCallback.onJoinMeetingFailed(meetingId, errorCode, message)
            }

            override fun onJoinMeetingSucceed(meeting: IMeeting?) {
                // A null meeting forwards nothing, so in that case neither callback on
                // joinServiceCallback fires.
                meeting?.let { joinServiceCallback.onJoinMeetingSucceed(it.ID()) }
            }

        })
    }

    /**
     * Returns true only when the user granted capture for this request code with a non-null Intent
     * on API 21 or above; otherwise the stored projection and parameter are left as they were.
     */
    override fun onPrepareProjectionActivityResult(mContext: Context, requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK && requestCode == mProjectionRequestCode) {
            if (intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaProjection = mMediaProjectionManager?.getMediaProjection(resultCode, intent)
                desktopParam = DesktopShareParam.Builder()
                        .context(mContext)
                        .type(1)
                        .mediaProjection(mediaProjection)
                        .build()
                return true
            }
        }

        return false
    }

    override fun prepareProjection(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The context must be an Activity, because only an Activity can start for a result;
            // any other Context makes the cast throw ClassCastException.
            if (mMediaProjectionManager == null) mMediaProjectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            (context as Activity).startActivityForResult(mMediaProjectionManager?.createScreenCaptureIntent(), mProjectionRequestCode)
        }
    }

    override fun release() {
        super.release()
    }

    override fun releaseProjection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stopping ends the capture, and clearing desktopParam makes startProjection return
            // false until consent is granted again.
            mediaProjection?.stop()
            mediaProjection = null
            desktopParam = null
        }
    }

    override fun showFloat() {
        floatManager.showFloatView()
    }

    override fun startFloat(stopText: String, stopCallback: (() -> Unit)?) {
        // Uses the application context rather than a caller's, and a tap only runs stopCallback,
        // so with a null callback the tap is just logged.
        floatManager.showShareStopView(TangSdkApp.appContext, object : IFloatWindowCallback {
            override fun onWaitingRoom(inWaitingRoom: Boolean) {
                LogUtil.d(TAG, "inWaitingRoom: $inWaitingRoom")
            }

            override fun viewClick(context: Context?) {
                LogUtil.d(TAG, "click stop projection from float")
                stopCallback?.invoke()
            }

        }, stopText)
    }

    override fun startProjection(): Boolean {
        // False when no consent result has been stored yet or after releaseProjection cleared it.
        if (desktopParam != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            desktopManager.startShare(1, desktopParam)
            return true
        }

        return false
    }

    override fun stopFloat() {
        floatManager.hideShareStopFloatView()
    }

    override fun stopMeeting() {
        TangService.getInstance().let { it.meetingManager.quit() }
    }

    /**
     * Returns DesktopManager's result as is; the MediaProjection keeps running until
     * releaseProjection stops it.
     */
    override fun stopProjection(): Boolean {
        return desktopManager.stopShare(0)
    }
}
