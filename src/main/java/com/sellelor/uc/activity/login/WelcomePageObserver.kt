/*
 * Picks the welcome image that best fits the screen size from a list of ServerInfo entries, then
 * passes its local file path to callback. It downloads the image with LogoDownloadTask unless a
 * matching cached file exists. Each case that yields no image calls activity.showNextActivity
 * instead, including an empty list, an empty address, a failed download or a thrown exception.
 */
package com.sellelor.uc.activity.login

import android.text.TextUtils
import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.base.common.AppDirectories
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.base.util.FileUtil
import com.sellelor.uc.biz.settings.ServerInfo
import java.io.File
import kotlin.math.abs

class WelcomePageObserver(
    private val activity: SsoLoginActivity,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val callback: (String) -> Unit
) : ItemCallback<ReturnMessage> {
    override fun onItem(rm: ReturnMessage?) {
        try {
            if (rm?.isSuccess == true && rm.body != null) {
                val imageList = rm.body as List<ServerInfo>
                if (imageList.isNotEmpty()) {
                    // select best match welcome page url according the screen
                    val screenPixel: Double = (screenWidth * screenHeight).toDouble()
                    var minPixelDiff = abs(screenPixel - imageList[0].port * imageList[0].type)
                    var imageIndex = 0
                    for (index in 1 until imageList.size) {
                        val pixelDiff = abs(screenPixel - imageList[index].port * imageList[index].type)
                        if (pixelDiff <= minPixelDiff) {
                            minPixelDiff = pixelDiff
                            imageIndex = index
                        }
                    }

                    val address = imageList[imageIndex].address
                    if(!TextUtils.isEmpty(address)) {

                        val dir = AppDirectories.getDownloadDir() + "welcome/"
                        FileUtil.ensureDirectory(dir)
                        val index = address.lastIndexOf("/")
                        // The file name is the text after the last slash, so ".../w/a.png" gives
                        // "a.png". With no slash, or with a trailing slash, the whole address is
                        // used.
                        val fileName = if (index != -1 && index + 1 < address.length) address.substring(index + 1) else address
                        val pathName = "$dir$fileName"
                        val file = File(pathName)
                        val url = ConfigManager.getInstance().getStringValue("company_logo_url")
                        // The cached file is reused only if it exists and the stored
                        // company_logo_url equals this address.
                        if (file.exists() && address == url) {
                            callback.invoke(pathName)
                        } else {
                            val task = LogoDownloadTask(address, pathName, dir, {
                                callback.invoke(it)
                            }, {
                                activity.showNextActivity()
                            })
                            task.executeOnExecutor(ExecutorUtil.defaultExecutor)

                        }
                    } else {
                        activity.showNextActivity()
                    }
                } else {
                    activity.showNextActivity()
                }
            } else {
                activity.showNextActivity()
            }
        } catch(e: Exception) {
            activity.showNextActivity()
        }
    }
}
