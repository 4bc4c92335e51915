/*
 * Hooks that CsManager.updateMessage calls; both do nothing by default.
 */
package com.sellelor.customer

interface CsCallBack {
    /**
     * 有没处理的状态
     */
    fun update(source:Int, status: Int, hasNew:Boolean) {}

    /**
     * 会中有新状态
     */
    fun updateInMeeting(source: Int, status: Int, hasMuteNew: Boolean) {}
}
