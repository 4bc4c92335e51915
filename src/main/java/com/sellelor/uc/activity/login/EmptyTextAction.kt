/*
 * Calls updateButtons with true for empty text and false otherwise, once for each emitted string.
 */
package com.sellelor.uc.activity.login

import rx.functions.Action1

/**
 * 监听输入是否为空
 */
internal class EmptyTextAction<T>(val activity: BaseCompanyInputActivity) :Action1<String> {
    override fun call(t: String?) {
        activity.updateButtons(t!!.isEmpty())
    }
}
