/*
 * Rx mapper that turns a list of emitted events into its size.
 */
package com.sellelor.uc.activity.login

import rx.functions.Func1

internal object ListSizeMapper : Func1<List<Void>, Int> {
    override fun call(t: List<Void>): Int {
        return t.size
    }
}
