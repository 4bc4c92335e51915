/*
 * Forwards the image loader's result to the given UserAvatarLayout: a failure falls back to the
 * name avatar, and a success marks the image as shown.
 */
package com.sellelor.contact.view

import app.imageloader.LoadCallback

internal class AvatarLoadListener(private val layout: UserAvatarLayout, private val name: String?) : LoadCallback {
    override fun onException() {
        layout.setNameAvatar(name)
    }

    override fun onResourceReady() {
        layout.onAvatarLoadSuccess()
    }

}
