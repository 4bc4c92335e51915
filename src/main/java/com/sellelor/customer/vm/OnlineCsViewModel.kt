/*
 * Builds the URL and intents behind an in-app customer-support web page. It composes the page
 * address from a CsParam extra, makes camera-capture and gallery-pick intents, and resolves a
 * picked image Uri to a file path on the IO dispatcher. The resolved path is not returned: it is
 * posted to urlToPathResult, so callers observe that LiveData before calling translateUriToPath.
 * highlight and isSdCardEnabled are standalone helpers that share no state.
 */
package com.sellelor.customer.vm

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.common.utils.LogUtil
import com.sellelor.customer.bean.CsParam
import com.sellelor.customer.widget.CustomWebChromeClient
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnlineCsViewModel : BaseViewModel() {


    /**
     * Receives each result of translateUriToPath. An empty string means the Uri could not be
     * turned into a path.
     */
    val urlToPathResult: MutableLiveData<String> = MutableLiveData()


    companion object {
        val TAG = "OnlineCsViewModel"
    }


    /**
     * Looks up this app's own package with flags 0. It returns null when the lookup throws
     * NameNotFoundException, and getOnlineCsUrl then reports version -1.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null

        try {
            pi = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * The result is never null. EXTRA_OUTPUT is set only when fileName is given, so without it the
     * camera gets no target file.
     */
    fun getCaptureIntent(context: Context, fileName:String?): Intent? {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            fileName?.let {
                val file = File(it)
                val photoUri: Uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileSelect.fileprovider",
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            }
        }
    }

    /**
     * Without a CsParam under "param", the base URL is returned unchanged. Otherwise the query is
     * appended in a fixed order, e.g. uid 7 and version 12 give
     * "...?uid=7&name=...&version=12&...".
     */
    fun getOnlineCsUrl(context: Context, intent: Intent):String {
        var loadUrl = "https://support.service.example/online.do"
        ((intent.getSerializableExtra("param")) as? CsParam)?.let { csParam ->
            val url = StringBuffer(loadUrl)
            val pInfo = getPackageInfo(context)
            val version = pInfo?.versionCode ?: -1
            // Only the free-text fields are percent-encoded as UTF-8, so a space or "&" cannot
            // split the query; for example, "A B" becomes "A+B". If encoding throws, the partly
            // built URL is still used, because loadUrl is assigned after the catch.
            try {
                url.append("?uid=")
                    .append(csParam.uid)
                    .append("&name=")
                    .append(URLEncoder.encode(csParam.userName, "UTF-8"))
                    .append("&email=")
                    .append(csParam.email?.let { URLEncoder.encode(it, "UTF-8") })
                    .append("&phone=")
                    .append(csParam.phone?.let { URLEncoder.encode(it, "UTF-8") })
                    .append("&ccode=")
                    .append(csParam.customerCode)
                    .append("&company=")
                    .append(URLEncoder.encode(csParam.company, "UTF-8"))
                    .append("&os=")
                    .append("android")
                    .append("&pType=")
                    .append(URLEncoder.encode(csParam.pType, "UTF-8"))
                    .append("&env=")
                    .append(csParam.env)
                    .append("&version=")
                    .append(version)
                    .append("&source=")
                    .append(URLEncoder.encode(csParam.sourceName, "UTF-8"))
                    .append("&sType=")
                    .append(csParam.source)
                    .append("&subconfId=")
                    .append(csParam.subConfId)
                    .append("&confId=")
                    .append(csParam.confId)

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            loadUrl = url.toString()
        }

        LogUtil.d(TAG, "load url is $loadUrl")

        return loadUrl
    }

    fun getPickPhotoIntent():Intent {
        // setDataAndType sets both values in one call. Calling setType after setData would clear
        // the data Uri.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            CustomWebChromeClient.imageType
        )

        return intent
    }

    fun highlight(color: Int, source: CharSequence): CharSequence {
        val ss = SpannableString(source)
        val span = ForegroundColorSpan(color)
        // The span covers the whole text. INCLUSIVE_EXCLUSIVE means text inserted at the start is
        // colored, while text appended at the end is not.
        ss.setSpan(span, 0, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return ss
    }

    fun isSdCardEnabled(): Boolean {
        // The check passes only for a fully mounted card; MEDIA_MOUNTED_READ_ONLY returns false.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }


    fun translateUriToPath(context: Context, imgUri: Uri?) {
        // The job is tied to the ViewModel, so no result is posted if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            val filePath:String? = withContext(Dispatchers.IO) {
                var path: String? = null
                if (imgUri != null) {
                    val scheme = imgUri.scheme
                    // A Uri with no scheme or a file scheme already holds a filesystem path.
                    // Content Uris are resolved through the provider. Any other scheme leaves path
                    // null.
                    when {
                        scheme == null -> path = imgUri.path
                        "file" == scheme -> path = imgUri.path
                        "content" == scheme -> {
                            val proj = arrayOf(MediaStore.Images.Media.DATA)
                            val cursor = context.contentResolver.query(imgUri, proj, null, null, null)
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                                    // getColumnIndex returns -1 when the provider has no DATA
                                    // column, and an empty cursor fails moveToFirst; in both cases
                                    // path stays null.
                                    if (columnIndex > -1) {
                                        path = cursor.getString(columnIndex)
                                    }
                                }

                                cursor.close()
                            }
                        }
                    }
                }

                // A null imgUri or an unresolved path becomes "", so observers always receive a
                // non-null string.
                path ?: ""
            }

            LogUtil.d(TAG, "file path is $filePath")
            urlToPathResult.postValue(filePath)

        }
    }
}
