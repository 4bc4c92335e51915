/*
 * Wraps the skin-support library. init sets up the skin manager once at app start and reloads the
 * saved skin. The other methods read the current skin name, switch to a skin from assets or back
 * to the default theme, and resolve colors, drawables and the status-bar flag. Skinned resources
 * are used only for contexts that implement SkinSupportable and return true. The members at the
 * end are aliases that forward to these methods.
 */
package com.sellelor.skin

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.content.res.SkinCompatResources
import skin.support.design.app.SkinMaterialViewInflater
import skin.support.utils.SkinPreference
import skin.support.utils.Slog

object SkinManager {
    fun init(application: Application) {
        Slog.DEBUG = true
        val manager = SkinCompatManager.withoutActivity(application)
        manager.addInflater(SkinAppCompatViewInflater())
        manager.addInflater(SkinMaterialViewInflater())
        manager.addInflater(SkinConstraintViewInflater())
        manager.addInflater(SkinCardViewInflater())
        manager.setSkinStatusBarColorEnable(true)
        manager.setSkinWindowBackgroundEnable(true)
        // Skinning is not applied to every activity automatically; only activities that opt in are
        // affected.
        manager.setSkinAllActivityEnable(false)
        // Reloads the skin stored in SkinPreference, so the last chosen skin comes back after a
        // restart.
        manager.loadSkin()
    }

    fun getSkinDelegate(activity: AppCompatActivity): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(activity, activity)
    }


    fun isNightMode(): Boolean {
        // Night mode is simply the name of the active skin, so any other skin name counts as day.
        return getSkinName().equals("night.skin")
    }

    fun getSkinName(): String {
        return SkinPreference.getInstance().skinName
    }

    fun applySkin(skinName: String) {
        // The name is looked up as a skin file in the app's assets.
        SkinCompatManager.getInstance().loadSkin(skinName, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS)
    }

    fun resetSkin() {
        SkinCompatManager.getInstance().restoreDefaultTheme()
    }

    fun isSupportable(context: Context): Boolean {
        return context is SkinSupportable && context.isSkinSupportable()
    }

    fun isDarkStatusBar(context: Context): Boolean {
        var result: Boolean = context.getResources().getBoolean(R.bool.use_dark_status)
        // A target id of 0 means the active skin does not override the flag, so the app's own
        // value is kept.
        val id: Int = SkinCompatResources.getInstance().getTargetResId(context, R.bool.use_dark_status)
        if (id != 0) {
            result = SkinCompatResources.getInstance().skinResources.getBoolean(id)
        }
        return result
    }

    fun getDrawable2(context: Context, id: Int): Drawable {
        // Contexts that do not opt in always get the app's own resources, whatever skin is active.
        return if (isSupportable(context)) {
            SkinCompatResources.getDrawable(context, id)
        } else context.getResources().getDrawable(id)
    }

    fun getColor2(context: Context, id: Int): Int {
        return if (isSupportable(context)) {
            SkinCompatResources.getColor(context, id)
        } else context.getResources().getColor(id)
    }

    // The forms other callers use for the members above.
    val instance: SkinManager
        @JvmStatic get() = this

    @Suppress("PropertyName")
    val INSTANCE: SkinManager
        get() = this

    @get:JvmName("nightMode")
    val isNightMode: Boolean
        get() = isNightMode()

    fun isStatusBarDark(context: Context): Boolean = isDarkStatusBar(context)

    fun isSkinEnabled(context: Context): Boolean = isSupportable(context)

    fun isSkinSupportable(context: Context): Boolean = isSupportable(context)

    fun getDrawable(context: Context, id: Int): Drawable = getDrawable2(context, id)

    fun getColor(context: Context, id: Int): Int = getColor2(context, id)
}
