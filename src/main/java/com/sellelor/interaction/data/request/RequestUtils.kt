package com.sellelor.interaction.data.request

import com.blankj.utilcode.util.j_2

object RequestUtils {
    /**
     * T is reified, so callers write processParam<Foo>(json) without passing a class.
     */
    inline fun <reified T> processParam(json: String): T {
        return j_2.c(json, T::class.java)
    }
}
