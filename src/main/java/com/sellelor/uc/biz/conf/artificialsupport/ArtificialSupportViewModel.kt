/*
 * Gives the support web page the URL cached by the first-conference check, and a JavaScript bridge
 * whose onClose closes the screen.
 */
package com.sellelor.uc.biz.conf.artificialsupport

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ArtificialSupportViewModel : ViewModel() {

    private val closeSignal = MutableLiveData<Boolean>()
    val closeLiveData: MutableLiveData<Boolean> = closeSignal

    val baseUrl: String = ArtificialSupportConfig.getCachedUrl() ?: ""
    val bridgeName: String = "nativeObj"
    val bridge: NativeBridge = NativeBridge()

    inner class NativeBridge {
        @JavascriptInterface
        fun onClose() {
            // postValue, because WebView calls bridge methods off the main thread.
            closeSignal.postValue(true)
        }
    }
}
