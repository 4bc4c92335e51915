package com.sellelor.skin

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl

/**
 * Wrappers that app code calls in place of the skin.support classes.
 */
object SkinManager {
    fun init(application: Application) {
        skin.support.e.d_2.a = true
        val manager = skin.support.a_2.a(application)
        manager.a(skin.support.app.b_2())
        manager.a(skin.support.design.a.a_2())
        manager.a(skin.support.constraint.a.a_2())
        manager.a(skin.support.app.c_2())
        manager.b(true)
        manager.c(true)
        manager.a(false)
        manager.j()
    }

    fun getSkinDelegate(activity: AppCompatActivity): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(activity, activity)
    }


    fun isNightMode(): Boolean {
        // Night mode is decided only by the current skin name being "night.skin".
        return getSkinName().equals("night.skin")
    }

    fun getSkinName(): String {
        return skin.support.e.c_2.b().c()
    }

    fun applySkin(skinName: String) {
        skin.support.a_2.e().a(skinName, 0)
    }

    fun resetSkin() {
        skin.support.a_2.e().k()
    }

    fun isSupportable(context: Context): Boolean {
        // A context needs both the interface and a true flag.
        return context is SkinSupportable && context.isSkinSupportable
    }

    fun isDarkStatusBar(context: Context): Boolean {
        // The app's own value is the default. It is replaced only when the lookup returns a
        // nonzero id.
        var result: Boolean = context.getResources().getBoolean(R.bool.use_dark_status)
        val id: Int = skin.support.b.a.d_2.a().e(context, R.bool.use_dark_status)
        if (id != 0) {
            result = skin.support.b.a.d_2.a().b().getBoolean(id)
        }
        return result
    }

    fun getDrawable2(context: Context, id: Int): Drawable {
        // Contexts that do not opt in read plain resources, untouched by the skin.
        return if (isSupportable(context)) {
            skin.support.b.a.d_2.c(context, id)
        } else context.getResources().getDrawable(id)
    }

    fun getColor2(context: Context, id: Int): Int {
        return if (isSupportable(context)) {
            skin.support.b.a.d_2.a(context, id)
        } else context.getResources().getColor(id)
    }
}
