/*
 * Connects a screen to a single shared ProjectionService, which takes all the projection,
 * floating-window and meeting calls from this ViewModel. The service is fetched from
 * ServiceManager.serviceMap on first use, or created and stored there, so other code reading that
 * map gets the same instance. Most methods pass their arguments and return values straight
 * through. joinMeeting instead wraps the caller's callback so that a successful join also sets
 * TangInterface.isConferenceCreated.
 */
package com.cydelix.projection

import android.content.Context
import android.content.Intent
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.cydelix.sdk.TangInterface
import com.cydelix.service.MeetingService
import com.cydelix.service.ProjectionService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.base.IJoinService

class ProjectionControlViewModel: BaseViewModel(), MeetingService.MeetingServiceCallBack,
    UserService.UserServiceCallBack {
    companion object {
        private const val TAG = "ProjectionViewModel"
    }

    /**
     * The lazy block runs at most once per ViewModel, and later accesses reuse the cached
     * reference.
     */
    private val projectionService: ProjectionService by lazy {
        // Create and register the shared service instance on first access
        if (ServiceManager.serviceMap[ProjectionService::class.java] == null) {
            // newInstance needs a public no-argument constructor, and the new service is stored in
            // the shared map.
            ServiceManager.serviceMap[ProjectionService::class.java] =
                ProjectionService::class.java.newInstance()
        }

        ServiceManager.serviceMap[ProjectionService::class.java] as ProjectionService
    }

    fun prepareProjection(context: Context) {
        projectionService.prepareProjection(context)
    }

    fun releaseProjection() {
        projectionService.releaseProjection()
    }

    fun startProjection(): Boolean {
        return projectionService.startProjection()
    }
    /**
     * Hands the activity result to the service and returns the service's boolean unchanged.
     */
    fun onPrepareProjectionActivityResult(
        mContext: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {

        return projectionService.onPrepareProjectionActivityResult(
            mContext, requestCode, resultCode, data
        )
    }

    fun stopProjection(): Boolean {
        return projectionService.stopProjection()
    }

    fun startFloat(stopText: String, onStop: (() -> Unit)?) {
        projectionService.startFloat(stopText, onStop)
    }

    fun showFloat() {
        projectionService.showFloat()
    }

    fun hideFloat() {
        projectionService.hideFloat()
    }

    fun stopFloat() {
        projectionService.stopFloat()
    }

    fun joinMeeting(meetingNo: String?, joinServiceCallback: IJoinService.JoinServiceCallback) {
        // Success and failure both reach the caller's callback, and only success changes global
        // state first.
        projectionService.joinMeeting(meetingNo, object : IJoinService.JoinServiceCallback {
            override fun onJoinMeetingSucceed(meetingID: Long) {
                // The flag is set before the caller is notified, so it already reads true inside
                // the caller's success handler.
                TangInterface.isConferenceCreated = true
                joinServiceCallback.onJoinMeetingSucceed(meetingID)
            }

            override fun onJoinMeetingFailed(meetingID: Long, errorCode: Long, errorInfo: String?) {
                joinServiceCallback.onJoinMeetingFailed(meetingID, errorCode, errorInfo)
            }

        })
    }

    fun stopMeeting() {
        projectionService.stopMeeting()
    }


}
