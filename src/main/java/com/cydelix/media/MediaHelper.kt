package com.cydelix.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.luck.picture.lib.V
import com.luck.picture.lib.config.a_2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.n.h

/**
 * 媒体文件获取
 * 获取自定义 [GNetMedia], 用路径, 文件名
 */
object MediaHelper {
    private const val TAG = "MediaHelper"

    /**
     * 获取图片或者视频
     */
    fun handleSelect(context: Context, intent: Intent): List<GNetMedia> {
        val results = V.a(intent)

        val gnetMedia = ArrayList<GNetMedia>()
        for(media in results) {
            // 宽高信息为空? 单独获取信息
            if (media.u() == 0 || media.l() == 0) {
                if (a_2.j(media.n())) {
                    h.a(media.path).let {
                        media.i(it.c())
                        media.f(it.b())
                    }
                } else if (a_2.k(media.n())) {
                    h.e(context, media.path).let {
                        media.i(it.c())
                        media.f(it.b())
                    }
                }
            }
            // One entry per selected item, in the order the results were returned.
            val gnet = GNetMedia(media.path, media.fileName)
            gnet.compressPath = media.c()
            gnetMedia.add(gnet)
        }
        // Read-only copy; empty when the intent yields no results.
        return gnetMedia.toList()
    }

    /**
     * 预览图片
     */
    fun previewPhoto(activity: Activity, media: GNetMedia) {
        val lm = LocalMedia()
        lm.h(media.path)
        V.a(activity).a(a_2.e()).apply {
            d(a_2.i(lm.path))
            a(GlideEngine.createGlideEngine())
            // Preview opens at index 0 of a one-item list.
            a(0, listOf(lm))
        }
    }

    /**
     * 选择图片
     */
    fun selectPhoto(activity: Activity, selectConfig: MediaSelectConfig) {
        V.a(activity).a(a_2.e()).apply {
            b(selectConfig.maxSelectNum)
            b(selectConfig.enableCompress)
            c(selectConfig.minCompressSize)
            a(false)
            c(true)
            a(GlideEngine.createGlideEngine())
            // Use this same request code when matching the result passed to handleSelect.
            a(selectConfig.requestCode)
        }
    }
}
