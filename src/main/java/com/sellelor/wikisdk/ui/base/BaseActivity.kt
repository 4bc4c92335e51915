/*
 * Base activity that logs onCreate and onDestroy under the concrete subclass's simple name and
 * switches between three page views: empty, content and error. Each show method looks the views up
 * again before toggling, so it works for whatever layout is set by then. Each shows one page and
 * hides the other two, and a view absent from the layout is simply skipped.
 */
package com.sellelor.wikisdk.ui.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.util.ErrHandler

abstract class BaseActivity : AppCompatActivity() {

    lateinit var TAG: String
    private var pageEmpty: View? = null
    private var pageContent: View? = null
    private var pageError: View? = null

    private fun findPageViews() {
        pageEmpty = findViewById(R.id.wk_page_empty)
        pageContent = findViewById(R.id.wk_page_content)
        pageError = findViewById(R.id.wk_page_error)
    }

    fun handleErr(code: Int) {
        // Only hands the code to ErrHandler; no page is switched here.
        ErrHandler.handle(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, so TAG must not be read before onCreate has run.
        TAG = this::class.java.simpleName
        LogUtil.i(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.i(TAG, "onDestroy")
    }

    open fun showContentPage() {
        findPageViews()
        // GONE rather than INVISIBLE, so hidden pages take no layout space.
        pageEmpty?.isGone = true
        pageError?.isGone = true
        pageContent?.isVisible = true
    }

    open fun showEmptyPage() {
        findPageViews()
        pageError?.isGone = true
        pageContent?.isGone = true
        pageEmpty?.isVisible = true
    }

    open fun showErrorPage() {
        findPageViews()
        pageEmpty?.isGone = true
        pageContent?.isGone = true
        pageError?.isVisible = true
    }
}
