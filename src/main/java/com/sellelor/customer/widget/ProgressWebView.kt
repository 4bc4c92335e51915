package com.sellelor.customer.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The customer-service page's web view (layout gnet_activity_customer_service, id gnet_im_webview).
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
