/*
 * Abstract contract for screen projection with a floating window: preparing projection from a
 * Context, joining a meeting through IJoinService.JoinServiceCallback, starting and stopping
 * projection, showing, hiding and stopping the float, stopping the meeting, and releasing
 * projection.
 */
package com.cydelix.service.base

import android.content.Context
import android.content.Intent

abstract class IProjectionService : BaseService() {

    abstract fun prepareProjection(context: Context)

    abstract fun joinMeeting(pwd: String?, callback: IJoinService.JoinServiceCallback)

    abstract fun startFloat(meetingId: String, stopFloatRunnable: (() -> Unit)?)

    /**
     * Its parameters mirror Activity.onActivityResult, so the hosting activity forwards those
     * values here.
     */
    abstract fun onPrepareProjectionActivityResult(context: Context,requestCode: Int,resultCode:Int,data: Intent?):Boolean

    abstract fun startProjection():Boolean

    abstract fun stopProjection():Boolean

    abstract fun stopFloat()

    abstract fun stopMeeting()

    abstract fun hideFloat()

    abstract fun showFloat()

    abstract fun releaseProjection()
}
