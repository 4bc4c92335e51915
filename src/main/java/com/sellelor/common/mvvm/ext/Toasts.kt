/*
 * Routes toast requests to GnetToast, using either the Application stored by init or the caller's
 * context. The toast extensions on Context, Activity, Fragment and View, and the two plain toast
 * functions, first turn a string resource into text when given one. They then pass the context,
 * text, length and theme to showToast. The Fragment and View forms drop the toast when their
 * context is null.
 */
package com.sellelor.common.mvvm.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.sellelor.common.widget.GnetToast

object Toasts {

    /**
     * Set by init; show reads it, so calling show before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    private fun <T : Context> newToast(context: T, message: String, theme: GnetToast.Theme = GnetToast.Theme.DARK, duration: Int): Toast {
        return if (!TextUtils.isEmpty(message)) {
            GnetToast.create(context, message, theme, duration = duration)!!
        } else {
            Toast.makeText(context.applicationContext, message, duration)
        }
    }

    /**
     * Every toast form funnels through here and passes its length on as the duration, whereas show
     * leaves the duration to GnetToast.
     */
    private fun <T : Context> showToast(context: T, message: String, duration: Int, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            GnetToast.show(context, message, theme, duration = duration)
        } else {
            GnetToast.show(context, message, theme, duration = duration)
        }
    }

    @SuppressLint("ShowToast")
    fun init(application: Application) {
        this.application = application
    }

    /**
     * Uses the stored application rather than an activity, so it works with no UI component at
     * hand, but only after init has run.
     */
    fun show(message: String, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        // Shown on every Android version
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            GnetToast.show(application, message, theme)
        } else {
            GnetToast.show(application, message, theme)
        }
    }

    fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        showToast(this, message, length, theme)
    }

    fun Context.toast(message: Int, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        // Resolves the id with getString on this context and then reuses the String overload, so
        // an unknown id fails in getString.
        toast(getString(message), length, theme)
    }

    // Activity
    fun Activity.toast(message: String, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        showToast(this, message, length, theme)
    }

    fun Activity.toast(message: Int, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        toast(getString(message), length, theme)
    }

    // Fragment
    fun Fragment.toast(message: String, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        // Fragment.context is null while the fragment is detached, and the toast is then silently
        // skipped.
        context?.let {
            showToast(it, message, length, theme)
        }
    }

    fun Fragment.toast(strRes: Int, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        // Fragment.getString needs an attached fragment, so a detached fragment throws here
        // instead of skipping the toast as the String form does.
        toast(getString(strRes), length, theme)
    }

    // View
    fun View.toast(message: String, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        context?.let {
            showToast(it, message, length, theme)
        }
    }

    fun View.toast(strRes: Int, length: Int = Toast.LENGTH_SHORT, theme: GnetToast.Theme = GnetToast.Theme.DARK) {
        toast(context.getString(strRes), length, theme)
    }

    /**
     * The forms callers write: Toasts.toast(context, message).
     */
    fun toast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) {
        // This form takes no theme, so it always gets showToast's DARK default.
        showToast(context, message, length)
    }

    fun toast(context: Context, message: Int, length: Int = Toast.LENGTH_SHORT) {
        showToast(context, context.getString(message), length)
    }
}
