/*
 * Shows an avatar in a CircleImageView by building a text avatar file from the name on the IO
 * dispatcher, then loading the URL with Glide on the main thread, with that text avatar as
 * placeholder and error image.
 */
package com.sellelor.contact.utils

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.widget.avatar.GnetAvatarFactoty
import com.sellelor.common.widget.view.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

fun CircleImageView.display(url: String?, name: String?, isCircle: Boolean = false) {
    // Each call launches in a new MainScope, and the error block only prints the stack trace.
    MainScope().tryLaunch(block = {
        var imgPath = ""
        var filePath = ""
        // 加载头像的Drawable
        val drawable = withContext(Dispatchers.IO) {
            // A null name is passed as an empty string.
            val file = GnetAvatarFactoty.getTextAvatarFile(context, name ?: "")
            filePath = file.absolutePath
            BitmapDrawable.createFromPath(filePath)
        }
        // 覆盖显示
        withContext(Dispatchers.Main) {
            // When url is null or empty, the generated text avatar file is loaded instead.
            imgPath = if (url.isNullOrEmpty()) filePath else url
            // The text avatar is both placeholder and error image; circleCrop applies only when
            // isCircle is true.
            Glide.with(context).asBitmap()
                .placeholder(drawable).error(drawable)
                .load(imgPath)
                .let { if (isCircle) it.circleCrop() else it }.into(this@display)
        }
    }, error = { e ->
        e.printStackTrace()
    })
}
