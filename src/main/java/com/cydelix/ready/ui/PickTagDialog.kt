/*
 * A bottom popup that lists the given tags and lets the user pick one. Tapping a row makes
 * TagAdapter check it and report its text, which is stored in tag. The confirm button refuses an
 * empty tag and otherwise passes it to onPicked. Every dismiss path that delivers a result sets
 * click to null, so a later callback through click does nothing.
 */
package com.cydelix.ready.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.common.popup.core.BottomPopupView
import com.cydelix.components.QsToast
import com.cydelix.tangmeeting.R
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 参会标签的候选框
 */
@SuppressLint("ViewConstructor")
class PickTagDialog(context: Context, private val tags: List<String>, var click: OnClickListener?) : BottomPopupView(context) {

    /**
     * An empty string means no row has been tapped yet, and the confirm button checks for it.
     */
    var tag = ""

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_pick_tag
    }

    /**
     * Any configuration change while the popup is shown closes it and reports a cancel instead of
     * keeping the popup open.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismissWith {
                click?.onCancel()
                click = null
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.tagView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.tagView).adapter = TagAdapter {
            tag = it
        }.apply { setData(tags) }

        // The height depends on the tag count. Fewer than 3 tags get a minimum of 150dp. More than
        // 7 are fixed at 375dp, so 8 tags scroll inside 375dp. Counts from 3 to 7 keep the
        // layout's own height.
        if (tags.size < 3){
            findViewById<ViewGroup>(R.id.tagView).minimumHeight = AutoSizeUtils.dp2px(context, 150f)
        }else if (tags.size > 7){
            findViewById<ViewGroup>(R.id.tagView).layoutParams.height = AutoSizeUtils.dp2px(context, 375f)
        }

        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            dismissWith {
                click?.onCancel()
                click = null
            }
        }
        // 选好标签
        findViewById<TextView>(R.id.pickBtn).setOnClickListener {
            if (tag.isEmpty()){
                QsToast.show(context, context.resources.getString(R.string.gnet_tag_pick_toast))
            }else{
                dismissWith {
                    click?.onPicked(tag)
                    click = null
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // onCancel is posted after animationDuration and runs only if click has not already been
        // set to null by one of the dismissWith blocks.
        Handler().postDelayed({
            click?.onCancel()
        }, animationDuration)
    }

    /**
     * 候选标签列表
     */
    class TagAdapter(private val itemClickListener: (String) -> Unit) : RecyclerView.Adapter<TagAdapter.TagHolder>() {
        private var dataList: List<String> = ArrayList()

        /**
         * 记录被选择的标签位置
         */
        private var selIndex = -1

        override fun getItemCount(): Int = dataList.size

        fun setData(dataList: List<String>) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            holder.gnet_tag.text = dataList[position]
            // Rows are recycled, so unchecked rows must clear the icon with 0 or they could keep a
            // stale check.
            if (position == selIndex){
                holder.pickView.setImageResource(R.drawable.gnet_ic_item_checked)
            }else{
                holder.pickView.setImageResource(0)
            }
            // 选择候选标签
            holder.item.setOnClickListener {
                // notifyDataSetChanged rebinds every row, so the previously checked row loses its
                // icon.
                selIndex = position
                notifyDataSetChanged()
                itemClickListener(dataList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
            return TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.gnet_item_join_tag, parent, false))
        }

        class TagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val item = itemView.findViewById(R.id.item) as ConstraintLayout
            val gnet_tag = itemView.findViewById(R.id.gnet_tag) as TextView
            val pickView = itemView.findViewById(R.id.pickView) as ImageView
        }
    }

    /**
     * onPicked receives the confirmed tag, and onCancel covers the close button, configuration
     * changes and a dismiss that happens while click is still set.
     */
    interface OnClickListener{
        fun onCancel()

        fun onPicked(tag: String)
    }
}
