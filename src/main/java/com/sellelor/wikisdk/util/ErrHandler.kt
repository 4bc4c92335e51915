/*
 * Maps server result codes to toasts and unwraps API responses. handleResponse returns the payload
 * only when the code is 0 and throws ApiException otherwise. handle picks a toast message by code
 * and shows nothing for 0.
 */
package com.sellelor.wikisdk.util

import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.base.ApiException
import com.sellelor.wikisdk.core.base.ReturnData

object ErrHandler {
    private const val TAG = "ErrHandler"
    fun handle(code: Int) {
        LogUtil.w(TAG, "handle -> $code")
        // Any code not listed here, including 15101, falls through to the generic error toast.
        when(code) {
            15106 -> ViewUtil.toast(R.string.wk_error_note_not_found)
            15120 -> ViewUtil.toast(R.string.wk_error_folder_has_notes_cannot_del)
            15114 -> ViewUtil.toast(R.string.wk_error_conf_cancelled_cannot_share_note)
            15113 -> ViewUtil.toast(R.string.wk_error_note_has_shared_to_cur_event)
            0 -> {
                // do nothing
            }

            else -> ViewUtil.toast(R.string.wk_error_message)
        }
    }

    fun <T> handleResponse(data: ReturnData<T>?): T {
        if (data == null) {
            // A null response and any unlisted code both become ApiException(-1, null); for
            // example, code 15000 loses both its code and its message.
            throw ApiException(-1, null)
        }

        when (data.code) {
            0 -> return data.data
            15101 -> throw ApiException(15101, data.msg)
            15106 -> throw ApiException(15106, data.msg)
            15120 -> throw ApiException(15120, data.msg)
            15114 -> throw ApiException(15114, data.msg)
            15113 -> throw ApiException(15113, data.msg)
            else -> throw ApiException(-1, null)
        }
    }
}
