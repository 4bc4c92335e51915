package com.cydelix.barrage.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydelix.barrage.adapter.LiveBarrageAdapter
import com.cydelix.barrage.model.LiveBarrageModel
import com.cydelix.barrage.util.SmoothLayoutManager
import com.cydelix.tangmeeting.R
import java.text.MessageFormat

/**
 * 列表形式的弹幕：消息逐条加在列表底部，新私聊数显示在列表下方，点击私聊数回调 OnMessageClickListener。
 */
class LiveBarrageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ILiveVideoFloorMessageView {

    interface OnMessageClickListener {
        fun onClick()
    }

    private val adapter = LiveBarrageAdapter()

    // A touch put down where no row is drawn goes on to what lies under the list (the meeting's video).
    private val recyclerView = object : RecyclerView(context) {
        override fun dispatchTouchEvent(e: MotionEvent) =
            (e.actionMasked != MotionEvent.ACTION_DOWN || findChildViewUnder(e.x, e.y) != null) && super.dispatchTouchEvent(e)
    }

    private val newMessageView = TextView(context)

    private var onMessageClickListener: OnMessageClickListener? = null

    init {
        recyclerView.layoutManager = SmoothLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        newMessageView.visibility = View.GONE
        newMessageView.setOnClickListener {
            newMessageView.visibility = View.GONE
            onMessageClickListener?.onClick()
        }
        addView(newMessageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setOnMessageClickListener(listener: OnMessageClickListener?) {
        onMessageClickListener = listener
    }

    /**
     * Counts above 99 show 99; zero or less hides the tip.
     */
    fun setNewMessageCount(count: Int) {
        if (count > 0) {
            newMessageView.text = if (count > 99) {
                MessageFormat.format(context.getString(R.string.gnet_have_99_private_message), 99)
            } else {
                MessageFormat.format(context.getString(R.string.gnet_have_private_message), count)
            }
            newMessageView.visibility = View.VISIBLE
        } else {
            newMessageView.visibility = View.GONE
        }
    }

    override fun initMessages(barrageModels: List<LiveBarrageModel>) {
        adapter.setItems(barrageModels)
        scrollToLast()
    }

    override fun initMessage(barrageModel: LiveBarrageModel) {
        adapter.setItems(listOf(barrageModel))
        scrollToLast()
    }

    override fun addMessages(messages: List<LiveBarrageModel>) {
        adapter.addList(messages)
        scrollToLast()
    }

    override fun addMessage(message: LiveBarrageModel) {
        adapter.addList(listOf(message))
        scrollToLast()
    }

    private fun scrollToLast() {
        if (adapter.itemCount > 0) {
            recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }
}
