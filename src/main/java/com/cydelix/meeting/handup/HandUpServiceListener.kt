/*
 * Callbacks for hand-up events: list and count changes, entries added, removed or changed, and the
 * local user's own hand-up and speaking changes. Every method has an empty default, so
 * implementers override only what they need.
 */
package com.cydelix.meeting.handup

interface HandUpServiceListener {
    /**
     * 举手列表发生变化
     */
    fun onHandUpListChanged(list: List<HandUpData>) {}

    /**
     * 其他人举手/或者自己
     */
    fun onHandUpDataAdded(data: HandUpData) {}

    /**
     * 举手取消
     */
    fun onHandUpDataRemoved(data: HandUpData) {}

    /**
     * 举手允许发言/举手状态变化<br>
     */
    fun onHandUpDataChanged(data: HandUpData) {}

    /**
     * 我举手
     */
    fun onHandUp() {}

    /**
     * 我取消举手
     */
    fun cancelHandUp() {}

    /**
     * 我允许发言
     */
    fun onAllowedSpeaking() {}

    /**
     * 自己发言被取消
     */
    fun onSpeakingCancelled(isOutOfSorting: Boolean) {}

    /**
     * 举手总人数
     */
    fun onHandUpCountChanged(handupCount: Int, guestCount: Int) {}

}
