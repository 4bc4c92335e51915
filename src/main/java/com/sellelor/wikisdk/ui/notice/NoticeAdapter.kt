/*
 * Shows a list of notices with an optional paging footer, filling in each sender's name and avatar
 * as they arrive. Callers change the single dataList through setDataSet, addAll, addToFirst,
 * addFooter and removeFooter, and every change refreshes the whole list. When a notice is bound,
 * its sender is looked up in userMap. On a miss the id is marked as requested and the contact is
 * fetched on an io thread, then all rows rebind on the main thread. Pending fetches are held in
 * compositeDisposable until destroy() disposes them.
 */
package com.sellelor.wikisdk.ui.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.core.entity.Notice
import com.sellelor.wikisdk.util.Injection
import com.sellelor.wikisdk.util.appContext
import com.sellelor.wikisdk.util.gone
import com.sellelor.wikisdk.util.visible
import com.sellelor.workspaceservice.bean.Contacter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

internal class NoticeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * getItemViewType returns these view types and onCreateViewHolder switches on them; any
         * element that is not a Footer counts as TYPE_NORMAL.
         */
        private const val TYPE_FOOTER = 2
        private const val TYPE_NORMAL = 1

        /**
         * One formatter is shared by every bound row; it turns a notice's seq, read as epoch
         * millis, into the time shown in the title.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
    }

    /**
     * Receives the raw dataList element for any row, a Footer included, because the click listener
     * is set before the holder type check in onBindViewHolder.
     */
    var itemClick: ((Any) -> Unit)? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Maps sender id to contact. A key mapped to null means a lookup was started or found nothing,
     * which blocks repeat requests. The map is synchronized because the io thread writes to it
     * while the main thread reads it.
     */
    private val userMap: MutableMap<Int, Contacter?> = Collections.synchronizedMap(HashMap<Int, Contacter?>())

    /**
     * Mixed list of Notice objects and Footer markers; only Footer gets its own view type.
     */
    private val dataList = arrayListOf<Any>()

    /**
     * Searches from the end so the last Notice wins even with a trailing Footer; returns null when
     * no Notice is present.
     */
    private fun getLastNotice(): Any? {
        return dataList.findLast { it is Notice }
    }

    /**
     * Removes the footer first so new items land after the existing notices. Items already equal
     * to one in dataList are skipped, so a repeated page adds no rows, but duplicates inside list
     * itself are not checked against each other.
     */
    fun addAll(list: List<Any>?) {
        // 移除分页组件
        removeFooter()

        // A null page still leaves the footer removed.
        if (list == null) return
        val temp = ArrayList<Any>()
        list.forEach {
            if (!dataList.contains(it)) {
                temp.add(it)
            }
        }
        dataList.addAll(temp)
        notifyDataSetChanged()
    }

    /**
     * 添加分页组件
     */
    fun addFooter() {
        // This works because any Footer equals any other, so at most one footer is added here.
        if (dataList.contains(Footer())) return
        dataList.add(Footer())
        notifyDataSetChanged()
    }

    /**
     * Unlike addAll, this has no duplicate check.
     */
    fun addToFirst(notice: Notice) {
        dataList.add(0, notice)
        notifyDataSetChanged()
    }

    fun destroy() {
        compositeDisposable.dispose()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is Footer -> TYPE_FOOTER
            else -> TYPE_NORMAL
        }
    }

    /**
     * Returns 0 when the list holds no Notice, for example when it is empty or holds only a
     * footer.
     */
    fun getLastNoticeSeq(): Long {
        val lastNotice = getLastNotice()
        return (lastNotice as? Notice)?.seq ?: 0L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemView.setOnClickListener {
            itemClick?.invoke(item)
            //神策自动埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Footer rows stop here, so they never start a contact lookup.
        if (holder !is ItemHolder || item !is Notice) return
        val user_id = item.from_user_id
        // This is null while no lookup has finished or when none found a contact; the title then
        // starts with an empty name.
        val user = userMap[user_id]
        holder.apply {
            tvContent.text = item.desc

            // Unknown-type notices show the host app's name and icon instead of a sender.
            if (item.isUnknownType) {
                val name = AppUtils.getAppName()
                tvTitle.text = "$name  ${item.content}"
                ivAppAvatar.visible()
                ivAvatar.gone()
                tvAvatar.gone()

                // 填充App的icon作为头像
                val icon = AppUtils.getAppIcon()
                if (icon != null) {
                    ivAppAvatar.setBackgroundDrawable(icon)
                }
            } else {
                val name = user?.name ?: ""
                // 时间显示为消息的seq
                val time = TimeUtils.millis2String(item.seq, DATE_FORMAT)
                tvTitle.text = "$name  ${item.content}  $time"
                ivAppAvatar.gone()
                ivAvatar.visible()
                tvAvatar.gone()
                //联系人头像展示
                user?.also {
                    Injection.provideHostRouter()?.setAvatar(ivAvatar, it.avatarUrl, tvAvatar, it.name)
                }
            }

            // Both branches set the colour and the enabled state because a recycled holder keeps
            // the previous row's values.
            when (item.protocol_id) {
                609, 708 -> {
                    // 这两类协议的消息置灰且不可点击
                    tvContent.setTextColor(ContextCompat.getColor(appContext, R.color.wk_black_54))
                    holder.itemView.isEnabled = false
                }
                else -> {
                    tvContent.setTextColor(ContextCompat.getColor(appContext, R.color.wk_black_88))
                    holder.itemView.isEnabled = true
                }
            }
        }

        // 已经请求过的就不再请求了
        if (userMap.containsKey(user_id)) return
        // Marking the id before the async call means rebinding while the request is in flight does
        // not start a second one.
        userMap[user_id] = null

        // Emits only when a contact is found; otherwise the entry stays null and no refresh
        // happens.
        val disposable = Observable.create<Contacter> {
            val user = Injection.provideHostRouter()?.getContacter(user_id)
            if (user != null) {
                userMap[user_id] = user
                it.onNext(user)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The full refresh rebinds every row from this sender, which now reads the
                    // filled userMap.
                    notifyDataSetChanged()
                })
        // Kept so destroy() can cancel requests that are still running.
        disposable.addTo(compositeDisposable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.wk_notice_footer_item, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.wk_notice_item, parent, false)
                ItemHolder(view)
            }
        }
    }

    /**
     * 移除分页组件
     */
    fun removeFooter() {
        // Any Footer equals the marker, so this removes the footer if present; it still notifies
        // when there was none.
        dataList.remove(Footer())
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list without removing duplicates; a null list leaves the current content
     * untouched.
     */
    fun setDataSet(list: List<Any>?) {
        if (list == null) return
        dataList.apply {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    internal class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAppAvatar: RoundedImageView = itemView.findViewById(R.id.iv_app_avatar)
        val ivAvatar: RoundedImageView = itemView.findViewById(R.id.iv_avatar)
        val tvAvatar: TextView = itemView.findViewById(R.id.tv_avatar)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }

    internal class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Equality depends on type only, so a fresh Footer() can find or remove the instance held in
     * dataList; hashCode agrees by using the class hash.
     */
    internal class Footer {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Footer) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
