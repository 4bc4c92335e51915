package com.sellelor.contact.view

import com.sellelor.imageloader.ImageLoadListener

internal class AvatarLoadListener(private val layout: UserAvatarLayout, private val name: String?) : ImageLoadListener {
    /**
     * If the load fails, fall back to the text avatar.
     */
    override fun onException() {
        layout.setNameAvatar(name)
    }

    override fun onResourceReady() {
        layout.onAvatarLoadSuccess()
    }

}
