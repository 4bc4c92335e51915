/*
 * Wraps PictureSelector for picking, previewing and reading back images or videos as GNetMedia.
 * selectPhoto opens an image-only gallery configured from MediaSelectConfig. The chosen items come
 * back to the activity under selectConfig.requestCode, and handleSelect turns that result intent
 * into a list. previewPhoto shows one GNetMedia full-screen with the Glide engine.
 */
package com.cydelix.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils

/**
 * 媒体文件获取
 * 获取自定义 [GNetMedia], 用路径, 文件名
 */
object MediaHelper {
    private const val TAG = "MediaHelper"

    /**
     * 获取图片或者视频
     */
    fun handleSelect(context: Context, intent: Intent?): List<GNetMedia> {
        // Each LocalMedia in the result is mapped in order, so the output has one GNetMedia per
        // selected item.
        val results = PictureSelector.obtainMultipleResult(intent)

        val gnetMedia = ArrayList<GNetMedia>()
        for(media in results) {
            // 宽高信息为空? 单独获取信息
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    MediaUtils.getImageSize(media.path).let {
                        media.width = it.width
                        media.height = it.height
                    }
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    MediaUtils.getVideoSize(context, media.path).let {
                        media.width = it.width
                        media.height = it.height
                    }
                }
            }
            // compressPath stays null unless the picker set one.
            val gnet = GNetMedia(media.path, media.fileName)
            gnet.compressPath = media.compressPath
            gnetMedia.add(gnet)
        }
        return gnetMedia.toList()
    }

    /**
     * 预览图片
     */
    fun previewPhoto(activity: Activity, media: GNetMedia) {
        // A bare LocalMedia carrying only the path is enough for a one-item preview.
        val lm = LocalMedia()
        lm.path = media.path
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).apply {
            isGif(PictureMimeType.isGif(lm.path))
            imageEngine(GlideEngine.createGlideEngine())
            // Index 0 opens the preview on the only item in the list.
            openExternalPreview(0, listOf(lm))
        }
    }

    /**
     * 选择图片
     */
    fun selectPhoto(activity: Activity, selectConfig: MediaSelectConfig) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).apply {
            maxSelectNum(selectConfig.maxSelectNum)
            isCompress(selectConfig.enableCompress)
            minimumCompressSize(selectConfig.minCompressSize)
            isCamera(false)
            isPreviewImage(true)
            imageEngine(GlideEngine.createGlideEngine())
            // The result is delivered to the activity with this request code.
            forResult(selectConfig.requestCode)
        }
    }
}
