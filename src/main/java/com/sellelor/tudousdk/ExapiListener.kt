/*
 * Reaches host-app features through the HostRouter service looked up with ARouter each time a
 * method is called. When no router is registered, each method logs an error instead of failing.
 * getContacter wraps its lookup in a Flowable that always emits exactly one Resource and then
 * completes, while the other two methods call the router directly.
 */
package com.sellelor.tudousdk

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.workspaceservice.HostRouter
import com.sellelor.workspaceservice.bean.Contacter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * 向外扩展接口，通过宿主路由实现
 */
object ExapiListener {

    /**
     * 通过联系人id获取详细信息
     */
    fun getContacter(userId: Long): Flowable<Resource<Contacter>> {
        // The lookup runs on each subscription, on the subscriber's thread, not when getContacter
        // is called.
        return Flowable.create({
            val router = ARouter.getInstance().navigation(HostRouter::class.java)
            if (router != null) {
                // toInt keeps only the low 32 bits, so ids outside the Int range reach the host as
                // different values.
                val result = router.getContacter(userId.toInt())
                // A missing contact produces an error Resource with an empty message, the same
                // result as a missing router.
                if (result == null) it.onNext(Resource.error("", null))
                else it.onNext(Resource.success(result))
            } else {
                LogBaseUtil.e("宿主模块不存在，getContacter加载失败")
                it.onNext(Resource.error("", null))
            }
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * 设置头像
     */
    fun setAvatar(ivAvatar: ImageView, avatarUrl: String?, nameView: TextView?, name: String?) {
        // The log after the elvis runs whenever this chain yields null, which happens when no
        // router is found.
        ARouter.getInstance().navigation(HostRouter::class.java)?.setAvatar(ivAvatar, avatarUrl, nameView, name)
                ?: LogBaseUtil.e("宿主模块不存在，setAvatar加载失败")
    }

    /**
     * 分享
     */
    fun shareTrack(context: Context, trackId: Long) {
        ARouter.getInstance().navigation(HostRouter::class.java)?.showShareTrackUI(context, trackId)
                ?: LogBaseUtil.e("宿主模块不存在，shareTrack加载失败")
    }
}
