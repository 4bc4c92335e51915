/*
 * Downloads one image in the background to a fixed path, then reports on the main thread. On
 * success it passes the save path to the success callback; on failure it calls the failure
 * callback with no argument. Before downloading, it empties the target directory and stores the
 * URL under company_logo_url.
 */
package com.sellelor.uc.activity.login

import android.os.AsyncTask
import com.sellelor.uc.api.UcApi
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.util.FileUtil

class LogoDownloadTask(
    private val url: String,
    private val savePath: String,
    private val dir: String,
    private val successCallback: (String) -> Unit,
    private val failedCallback: () -> Unit
) : AsyncTask<Void, Void, ReturnMessage>() {
    override fun doInBackground(vararg params: Void?): ReturnMessage {
        return try {
            // Clearing first leaves at most the new file in dir. The URL is stored even if the
            // download then fails, so WelcomePageObserver also checks that the file exists.
            FileUtil.clearDirectory(dir)
            ConfigManager.getInstance().setString("company_logo_url", url)
            // download file
            UcApi.getInstance().downloadFile(url, savePath)
        } catch (e: Exception) {
            // Any exception becomes a ReturnMessage with errorCode -1 instead of escaping the
            // task.
            val rm = ReturnMessage()
            rm.errorCode = -1
            rm
        }
    }

    override fun onPostExecute(rm: ReturnMessage) {
        if (rm.isSuccess) {
            successCallback(savePath)
        } else {
            failedCallback()
        }
    }
}
