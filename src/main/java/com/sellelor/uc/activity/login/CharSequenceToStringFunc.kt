/*
 * Rx mapper from CharSequence to String; the shared instance holds no state, so any stream can
 * reuse it.
 */
package com.sellelor.uc.activity.login

import rx.functions.Func1

/**
 * 把CharSequence转换成String
 */
internal class CharSequenceToStringFunc<T, R> : Func1<CharSequence, String> {
    override fun call(t: CharSequence): String {
        return t.toString()
    }

    companion object {
        val instance = CharSequenceToStringFunc<Any, Any>()
    }
}
