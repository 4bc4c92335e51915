/*
 * Chooses what a participant's avatar shows: phone users get a phone placeholder that a matching
 * contact's picture may replace, MCU entries get a fixed avatar, and others get their image path.
 * Name avatars are colored from a three-entry palette by a 31-multiplier string hash, so the same
 * name always gets the same color.
 */
package com.cydelix.common.utils

import android.graphics.Color
import android.widget.ImageView
import app.imageloader.ImageLoaders
import com.sellelor.common.utils.ResUtils
import com.sellelor.skin.SkinManager
import com.cydelix.TangSdkApp
import com.cydelix.components.UserAvatarLayout
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

object UserAvatarHelper {
    private var colors = arrayOf("#4f8bff", "#01b896", "#fe9162")

    /**
     * Uses the same 31*h+char formula as String.hashCode and wraps on Int overflow. Null and empty
     * names hash to 0, which selects the first color.
     */
    private fun hashCode(s: String?): Int {
        var str = s ?: ""
        var h = 0
        var i: Int
        var len: Int = str.length
        i = 0
        while (i < len) {
            h = 31 * h + str.get(i).toInt()
            if (h > Int.MAX_VALUE || h < Int.MIN_VALUE) {
                h = h and (0.inv())
            }
            ++i
        }
        return h
    }

    private fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Clamps alpha*255 to 0..255 and moves it to the top byte. An alpha of 0.8 gives 204, so
        // the result is 0xCC000000 plus the base RGB.
        val a = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    fun getNameAvatarColor(name: String?): Int {
        // Taking the remainder before abs keeps the index in 0..2, even for negative hashes.
        return Color.parseColor(colors[Math.abs(hashCode(name) % colors.size)])
    }

    fun updateAvatar(imagePath: String?, name: String?, avatarLayout: UserAvatarLayout) {
        avatarLayout.setNameAvatarColor(getNameAvatarColor(name))
        avatarLayout.updateAvatar(imagePath, name)
    }

    private fun matchContactsByMobile(user: GNetUser, layout: UserAvatarLayout) {
        val noCodeMobile = PhoneNumberUtils.removeCountryCode(user.mobile)
        if (noCodeMobile != null) {
            // The lookup answers through a callback. The avatar changes only when a path comes
            // back; otherwise the phone placeholder set by updateUserAvatar stays.
            TangSdkApp.modules.contacts()?.getAvatarPath(noCodeMobile) {
                it?.let { path -> updateAvatar(path, user.userName, layout) }
            }
        }
    }

    fun updateUserAvatar(user: GNetUser, avatarLayout: UserAvatarLayout) {
        if (user.isPhoneUser) {
            avatarLayout.setPhoneAvatar()
            matchContactsByMobile(user, avatarLayout)
        } else if (user.isMcu()) {
            avatarLayout.setMcuAvatar()
        } else {
            updateAvatar(user.imagePath, user.userName, avatarLayout)
        }
    }

    fun blur(url: String?, imageView: ImageView) {
        url?.let {
            if (url.isEmpty()) {
                return
            }
            var alpha = 0.8f
            if (SkinManager.isNightMode()) {
                alpha = 0.6f
            }

            var bgColor = getColorWithAlpha(alpha, ResUtils.getColor(imageView.context, R.color.gnet_skin_bg_whiteColor))
            ImageLoaders.with(imageView.context).blur().noAnimate().blurRadius(30).rotation(bgColor).url(url).into(imageView)
        }
    }
}
