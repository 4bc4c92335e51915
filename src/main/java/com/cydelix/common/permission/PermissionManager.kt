/*
 * Picks a floating-window permission adapter once, when the singleton is first used, and wraps
 * runtime permission requests for the microphone, phone calls and the camera. The
 * single-permission checks all go through checkPermission. It turns the helper's callback outcomes
 * into two flags: a success flag, and a flag saying whether never-ask-again was reached. Only that
 * second case opens a dialog that leads to the system permission page. Floating-window checks and
 * requests go to whichever adapter the init block chose. Audio and camera checks come both as
 * callback versions and as suspend versions built on suspendCoroutine.
 */
package com.cydelix.common.permission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.utils.helper.OnPermissionCallback
import com.sellelor.common.utils.helper.hasPermissions
import com.sellelor.common.utils.helper.runOnPermissions
import com.cydelix.common.permission.rom.CommonFloatPermissionAdapter
import com.cydelix.common.permission.rom.HuaweiFloatPermissionAdapter
import com.cydelix.common.permission.rom.MeizuFloatPermissionAdapter
import com.cydelix.common.permission.rom.MiuiFloatPermissionAdapter
import com.cydelix.common.permission.rom.OppoFloatPermissionAdapter
import com.cydelix.common.permission.rom.QihuFloatPermissionAdapter
import com.cydelix.common.permission.rom.VivoFloatPermissionAdapter
import com.cydelix.tangmeeting.R
import com.cydelix.tangmeeting.util.SystemUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *权限请求
 */
object PermissionManager {

    /**
     * Fallback that stays in place when no vendor adapter reports itself valid; init replaces it
     * at most once.
     */
    private var currentPermissionAdapter: IFloatPermissionAdapter = CommonFloatPermissionAdapter()

    init {
        //根据rom相应的适配
        val adapters = arrayListOf<IFloatPermissionAdapter>(
                HuaweiFloatPermissionAdapter(),
                MeizuFloatPermissionAdapter(),
                MiuiFloatPermissionAdapter(),
                QihuFloatPermissionAdapter(),
                VivoFloatPermissionAdapter(),
                OppoFloatPermissionAdapter()
        )
        // The first adapter in list order whose isValid returns true is used, and break stops
        // later entries from overriding it, so list order sets precedence if more than one
        // matches.
        for (adapter in adapters) {
            if (adapter.isValid()) {
                currentPermissionAdapter = adapter
                break
            }
        }
    }

    /**
     *检查权限请求
     */
    private fun checkPermission(activity: Activity, permission: String, callback: (isSuccess: Boolean, isShowError: Boolean) -> Unit) {
        // Only one permission is asked for, but the helper takes an array.
        val permissions = arrayOf(permission)
        runOnPermissions(activity, permissions, object : OnPermissionCallback {
            // Plain denial yields (false, false): the caller sees failure, but no settings dialog
            // is shown.
            override fun onAllDenied() {
                callback.invoke(false, false)
            }

            override fun onAllGranted() {
                callback.invoke(true, false)
            }

            // Never-ask-again yields (false, true), and the public wrappers then show the settings
            // dialog, since the system will no longer prompt.
            override fun onNeverAskAgain() {
                callback.invoke(false, true)
            }

            override fun onShowRationale() {
                // On rationale the request runs again with this same callback object and isReRun =
                // false, so the caller only hears the result of that second run through the other
                // three branches.
                runOnPermissions(activity, permissions, this, isReRun = false)
            }
        })
    }

    /**
     * 检查系统悬浮窗权限申请
     */
    fun checkFloatPermission(context: Context): Boolean {
        return currentPermissionAdapter.check(context)
    }

    /**
     * 请求系统悬浮窗权限
     */
    fun requestFloatPermission(context: Context) {
        // If the adapter already reports the permission as granted, no popup appears and nothing
        // happens.
        if (!checkFloatPermission(context)) {
            GNetPopup.Builder(context)
                .hasStatusBar(false)
                .hasShadowBg(true)
                .asConfirm("", context.getString(R.string.gnet_system_alert_permission),
                    context.getString(R.string.gnet_system_alert_permission_close),
                    context.getString(R.string.gnet_system_alert_permission_open),
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            // Confirming hands the same context to the chosen adapter's apply,
                            // which does the vendor-specific request.
                            currentPermissionAdapter.apply(context)
                        }
                    }, null, false)?.show()
        }
    }

    /**
     *检查多个权限请求
     */
    fun checkPermissions(activity: Activity, permissions: List<String>, callback: OnPermissionCallback) {
       // The caller's callback is passed straight through, with none of the dialog handling the
       // single-permission wrappers add.
       runOnPermissions(activity, permissions.toTypedArray(), callback)
    }

    /**
     * The positive button opens the app's permission edit page; the negative button has no
     * listener and only closes the dialog.
     */
    internal fun showPermissionSettingDialog(activity: Activity, message: String) {
        AlertDialog.Builder(activity, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setMessage(message)
                .setPositiveButton(R.string.gnet_meeting_setting) { dialog, which ->
                    SystemUtils.gotoPermissionEditPage(activity)
                }
                .setNegativeButton(R.string.gnet_meeting_cancel, null).show()
    }

    fun checkAudioPermission(activity: Activity, callback: (isSuccess: Boolean) -> Unit) {
        checkPermission(activity, Manifest.permission.RECORD_AUDIO) { isSuccess, isShowError ->
            if (isSuccess) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
                // The failure callback fires before the dialog is shown, so the caller learns of
                // the denial either way.
                if (isShowError)
                    showPermissionSettingDialog(activity, activity.getString(R.string.gnet_meeting_audio_micro_error_info))
            }
        }
    }

    fun checkCallPhonePermission(activity: Activity, callback: (isSuccess: Boolean) -> Unit) {
        checkPermission(activity, Manifest.permission.CALL_PHONE) { isSuccess, isShowError ->
            if (isSuccess) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
                if (isShowError)
                    showPermissionSettingDialog(activity, activity.getString(R.string.gnet_meeting_call_phone_error))
            }
        }
    }

    fun checkCameraPermission(activity: Activity, callback: (isSuccess: Boolean) -> Unit) {
        checkPermission(activity, Manifest.permission.CAMERA) { isSuccess, isShowError ->
            if (isSuccess) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
                if (isShowError)
                    showPermissionSettingDialog(activity, activity.getString(R.string.gnet_meeting_camera_error))
            }
        }
    }

    /**
     * Reads the current grant state without prompting the user.
     */
    fun hasAudioPermission(activity: Activity): Boolean {
        return hasPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    fun hasCameraPermission(activity: Activity): Boolean {
        return hasPermissions(activity, arrayOf(Manifest.permission.CAMERA))
    }


    /**
     * Suspends until checkPermission reports an outcome, then resumes once with it; for
     * never-ask-again the settings dialog appears after the coroutine has already resumed with
     * false.
     */
    suspend fun checkAudioPermission(activity: Activity): Boolean = suspendCoroutine { c ->
        checkPermission(activity, Manifest.permission.RECORD_AUDIO) { isSuccess, isShowError ->
            if (isSuccess) {
                c.resume(true)
            } else {
                c.resume(false)
                if (isShowError)
                    showPermissionSettingDialog(activity, activity.getString(R.string.gnet_meeting_audio_micro_error_info))
            }
        }
    }


    /**
     * Camera counterpart of the suspend audio check, with the same resume-then-dialog order.
     */
    suspend fun checkCameraPermission(activity: Activity): Boolean = suspendCoroutine { c ->
        checkPermission(activity, Manifest.permission.CAMERA) { isSuccess, isShowError ->
            if (isSuccess) {
                c.resume(true)
            } else {
                c.resume(false)
                if (isShowError)
                    showPermissionSettingDialog(activity, activity.getString(R.string.gnet_meeting_camera_error))
            }
        }
    }


}
