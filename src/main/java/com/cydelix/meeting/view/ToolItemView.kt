/*
 * Shows one tool entry as an icon, a label and a tip marker inflated into this layout; callers
 * push a ToolModel through updateModel to fill them in.
 */
package com.cydelix.meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydelix.meeting.dialog.ToolModel
import com.cydelix.tangmeeting.R

class ToolItemView : ConstraintLayout {
    private var currentModel: ToolModel? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the layout's children to this view, so findViewById on
        // this view finds them.
        inflater.inflate(R.layout.gnet_layout_tool_item_view, this)
        currentModel?.let { model ->
            findViewById<ImageView>(R.id.tool_item_img).setImageResource(model.img)
            findViewById<TextView>(R.id.tool_item_txt).text = model.txt
            findViewById<ImageView>(R.id.tool_item_tip).visibility = if (model.showTip) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Each call replaces the stored model and rebinds all three child views, looking each one up
     * by id again.
     */
    fun updateModel(model: ToolModel) {
        currentModel = model
        currentModel?.let { model ->
            findViewById<ImageView>(R.id.tool_item_img).setImageResource(model.img)
            findViewById<TextView>(R.id.tool_item_txt).text = model.txt
            // INVISIBLE rather than GONE keeps the tip's space, so the label and icon do not shift
            // when showTip changes.
            findViewById<ImageView>(R.id.tool_item_tip).visibility = if (model.showTip) View.VISIBLE else View.INVISIBLE
        }
    }
}
