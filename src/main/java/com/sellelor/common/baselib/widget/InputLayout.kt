/*
 * Frames an input field with a rounded background that changes while the field has focus, and
 * links a clear button to that field. The ids of the field and the button come from layout
 * attributes in init. Both views are looked up among the children once the layout is attached.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.baselib.R

class InputLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var editTextId = -1
    private var xBtnId = -1

    init {
        setBackgroundResource(R.drawable.bl_ic_ice_blue_3dp_corner)

        val array = context.obtainStyledAttributes(attrs, R.styleable.BL_InputLayout,
                defStyleAttr, 0)
        // Either id stays -1 when its attribute is missing; findViewById then returns null and
        // that part is skipped.
        editTextId = array.getResourceId(R.styleable.BL_InputLayout_bl_edit_text, -1)
        xBtnId = array.getResourceId(R.styleable.BL_InputLayout_bl_x_button, -1)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Children are looked up here because they are not yet added when init runs; a view with
        // this id that is not an EditText is treated as absent.
        val editText = findViewById<View?>(editTextId) as? EditText
        editText?.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) setBackgroundResource(R.drawable.bl_bg_very_light_blue_1dp_border_3dp_corner)
            else setBackgroundResource(R.drawable.bl_ic_ice_blue_3dp_corner)
        }
        val xBtn = findViewById<View?>(xBtnId) as? XButton
        // The button is bound even when no EditText was found, in which case it receives null.
        xBtn?.bindEditText(editText)
    }

}
