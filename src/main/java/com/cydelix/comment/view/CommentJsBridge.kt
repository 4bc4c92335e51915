/*
 * Declares one callback that returns a string state for an initialization flag.
 */
package com.cydelix.comment.view

interface CommentJsBridge {

    fun getInitState(isInit: Boolean): String
}
