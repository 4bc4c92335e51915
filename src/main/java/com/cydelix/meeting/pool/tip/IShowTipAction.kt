/*
 * The steps of one tip: a guard, the showing action, then cleanup that receives the action's
 * result.
 */
package com.cydelix.meeting.pool.tip

interface IShowTipAction {
    fun beforeAction(): Boolean
    fun action(): Any?
    fun beforeEnd(obj: Any?)
}
