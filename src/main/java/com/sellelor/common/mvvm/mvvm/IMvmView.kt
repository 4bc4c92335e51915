package com.sellelor.common.mvvm.mvvm

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * What a view model's results are shown through. By default messages are toasts of the screen.
 */
interface IMvmView {
    fun showToast(msg: String) {
        val context = (this as? Context) ?: (this as? Fragment)?.context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) {
        val context = (this as? Context) ?: (this as? Fragment)?.context ?: return
        showToast(context.getString(resId))
    }

    fun showError(msg: String) {
        showToast(msg)
    }

    fun showLoading() {}

    fun hideLoading() {}
}
