/*
 * The contract for a layout mode that turns ViewInstances into ViewPages. It covers initial load
 * and refresh from an initializer, single and bulk adds, removal, reordering and paging forward
 * and back. Registered MediaListUpdateHandlers receive changes.
 */
package com.cydelix.meeting.pool

import com.cydelix.service.bean.GNetUser

interface IPoolMode {
    //初始化数据
    fun initList(initializer: ViewInstanceInitializer)
    //刷新数据
    fun refresh(initializer: ViewInstanceInitializer)

    fun addMedias(viewInstances: MutableList<ViewInstance>)

    fun changeMediaPosition(from: ViewInstance?, to: ViewInstance?)

    /**
     * A ViewPage is returned or null, as the interface declares for add and remove.
     */
    fun addMedia(viewInstance: ViewInstance): ViewPage?

    fun removeMedia(viewInstance: ViewInstance): ViewPage?

    fun hideVideo(viewInstance: ViewInstance?)

    fun addViewInstanceManual(viewInstance: ViewInstance):ViewPage?

    fun updateViewConfig(user: GNetUser)

    fun sendSyncMessage(sync: Boolean)

    /**
     * Defaults to false, so only implementations that override it accept the local desktop share.
     */
    fun acceptSelfDesktop():Boolean = false

    /** 功能:
     *      切换视图
     */
    fun switchView()

    /** 功能:
     *      更换模式之间布局类型
     */
    fun changeLayoutType(viewInstance: ViewInstance?)

    fun release()

    fun updateLayoutType(page:ViewPage): Int

    /*
     * 如果有共享，则
     *          containShareInstance是true.
     * 如果没有共享，则
     *          containShareInstance是false.
     */
    fun containShareInstance():Boolean

    fun addUpdateHandler(handler: MediaListUpdateHandler)

    fun fetchNextPage()

    fun fetchPrevPage()

    fun canLoadNextPage():Boolean

    fun canLoadPrevPage():Boolean

    fun getMediaCount(): Int

    fun getRealMediaCount(): Int

    fun notifyConferenceVips(vipList: List<Long>)
}
