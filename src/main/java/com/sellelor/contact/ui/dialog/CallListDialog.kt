/*
 * Bottom popup that lists phone numbers and reports which one the user picks. onCreate fills the
 * title from name and inflates one 65 dp row per NumberItem into number_list, in list order. It
 * also wires the cancel button. Each row and the cancel button dismiss the popup before calling
 * the matching CallListListener method, and isVideo is passed back unchanged with the chosen
 * number. Rotating the screen dismisses the popup without calling the listener.
 */
package com.sellelor.contact.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.R

@SuppressLint("ViewConstructor")
class CallListDialog(
        context: Context,
        var name: String,
        var isVideo: Boolean,
        var numberList: List<NumberItem>,
        private val click: CallListListener)
    : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_call_list

    override fun onConfigurationChanged(newConfig: Configuration?) {
        //旋转屏幕的时候将Popup关闭
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.title).text = context.resources.getString(R.string.call_list_title, name)
        val viewGroup = findViewById<LinearLayout>(R.id.number_list)
        // An empty numberList leaves the container empty, so only the title and cancel remain.
        for (item in numberList) {
            // Each row is given full width and a fixed height of 65 dp, converted to pixels.
            viewGroup.addView(
                    createItemView(item),
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            SizeUtils.dp2px(65f)
                    )
            )
        }
        findViewById<TextView>(R.id.cancel).setNoDoubleClickListener {
            dismiss()
            click.onCancelBtnClicked()
        }
    }

    private fun createItemView(item: NumberItem): View {
        // With a null parent the item layout's root params are ignored, so the params given in
        // onCreate decide the row's size.
        val view = LayoutInflater.from(context).inflate(R.layout.item_call_number, null)
        view.findViewById<TextView>(R.id.title).text = context.resources.getString(item.titleRes)
        view.findViewById<TextView>(R.id.number).text = item.number
        // dismiss runs before the callback, so the listener is called once the popup is already
        // closing.
        view.setNoDoubleClickListener {
            dismiss()
            click.onNumberSelected(isVideo, item.number)
        }
        return view
    }

    /**
     * titleRes is resolved with getString, so it must be a string resource id.
     */
    data class NumberItem(val titleRes: Int, val number: String)

    interface CallListListener {
        fun onNumberSelected(isVideo: Boolean, number: String)
        fun onCancelBtnClicked()
    }
}
