/*
 * Base row holder for the settings list; it inflates the layout without attaching it, since
 * RecyclerView adds the row itself, and leaves binding to subclasses.
 */
package com.sellelor.settings.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.sellelor.settings.adapter.SettingAdapter
import com.sellelor.settings.bean.base.ISettingItem

@SuppressLint("ClickableViewAccessibility")
open class BaseVH(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    ) {

    /**
     * While this is null, every subclass event report is silently dropped.
     */
    var confSettingCallBack: SettingAdapter.ConfSettingCallBack? = null

    open fun bind(item: ISettingItem?) {

    }
}
