@file:JvmName("PermissionHelper")

package com.sellelor.common.utils.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Outcome of runOnPermissions.
 */
interface OnPermissionCallback {
    fun onAllGranted()

    fun onAllDenied() {}

    /** Some permission was denied with "don't ask again". */
    fun onNeverAskAgain() {}

    /** The user should be told why before asking again. */
    fun onShowRationale() {}
}

fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

@JvmName("contextHasPermissions")
fun Context.hasPermissions(permissions: Array<String>): Boolean = hasPermissions(this, permissions)

/**
 * Runs callback.onAllGranted when the permissions are held; else asks for them (through a headless
 * fragment of a FragmentActivity) and reports the answer. With isReRun false a second refusal is
 * reported without asking again.
 */
@JvmOverloads
fun runOnPermissions(activity: Activity, permissions: Array<String>, callback: OnPermissionCallback, isReRun: Boolean = true) {
    if (hasPermissions(activity, permissions)) {
        callback.onAllGranted()
        return
    }
    if (activity !is FragmentActivity) {
        callback.onAllDenied()
        return
    }
    val fm = activity.supportFragmentManager
    val fragment = PermissionFragment()
    fragment.request(permissions, callback, isReRun)
    fm.beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss()
}

@JvmName("activityRunOnPermissions")
fun Activity.runOnPermissions(permissions: Array<String>, callback: OnPermissionCallback) =
    runOnPermissions(this, permissions, callback)

/** Asks for permissions and hands the answer to the callback. */
class PermissionFragment : Fragment() {
    private var permissions: Array<String> = emptyArray()
    private var callback: OnPermissionCallback? = null
    private var isReRun = true

    internal fun request(permissions: Array<String>, callback: OnPermissionCallback, isReRun: Boolean) {
        this.permissions = permissions
        this.callback = callback
        this.isReRun = isReRun
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (permissions.isEmpty()) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        val cb = callback
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (cb == null) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            denied.isEmpty() -> cb.onAllGranted()
            denied.any { !shouldShowRequestPermissionRationale(it) } && !isReRun -> cb.onNeverAskAgain()
            denied.any { shouldShowRequestPermissionRationale(it) } -> cb.onShowRationale()
            else -> cb.onAllDenied()
        }
    }

    companion object {
        const val TAG = "GNetPermissionFragment"
        private const val REQUEST_CODE = 0x5a
    }
}
