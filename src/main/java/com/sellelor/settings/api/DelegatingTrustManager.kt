/*
 * Wraps another X509TrustManager and hands every client check, server check and accepted-issuer
 * request to it unchanged, so a certificate chain is accepted or rejected exactly as the wrapped
 * manager decides.
 */
package com.sellelor.settings.api

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
internal class DelegatingTrustManager(private val trustManager: X509TrustManager) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        trustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        trustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return trustManager.acceptedIssuers
    }
}
