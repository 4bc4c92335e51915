package com.sellelor.settings.bean.base

import com.sellelor.settings.bean.base.ISettingItem.Type
import java.io.Serializable

class SettingItem : ISettingItem, Serializable {
    var kind = 0
    var name: CharSequence = ""
    var type: Type = Type.GROUP
    var value = -1
    var value2: String = ""
    var positiveValue = 1
    var usable = true
    var enabled = true
    var content: CharSequence? = null
    var isChecked = false
    /**
     * Child items; when set through the Builder this list holds only options whose usable flag was
     * true.
     */
    var options: List<SettingItem>? = null
    var multiSelect = false
    var negativeValue = 0
    var onValueChangedListener: OnValueChangedListener? = null
    var hint: CharSequence? = null
    var showDivider = false
    var disableClick = false
    val key: String
    val parentKey: String

    /**
     * Reached only from Builder.build(), so checked, content and the options' isChecked are
     * already worked out when these copies happen.
     */
    private constructor(builder: Builder) {
        name = builder.name
        content = builder.content
        type = builder.type
        this.isChecked = builder.checked
        this.options = builder.options
        this.multiSelect = builder.multiSelect
        this.value = builder.value
        this.value2 = builder.value2
        this.positiveValue = builder.positiveValue
        this.negativeValue = builder.negativeValue
        this.onValueChangedListener = builder.onValueChangedListener
        this.usable = builder.usable
        this.hint = builder.hint
        this.showDivider = builder.showDivider
        this.enabled = builder.enabled
        this.disableClick = builder.disableClick
        this.key = builder.key
        this.parentKey = builder.parentKey
    }

    override fun getItemType(): Type = this.type

    override fun getSettingName(): CharSequence = this.name

    /**
     * Both callbacks default to doing nothing, so implementers override just the one they need;
     * the listener is Serializable so it can be held by a Serializable item.
     */
    interface OnValueChangedListener : Serializable {
        fun onValueChanged(value: Int) {

        }

        fun onValue2Changed(value: String) {

        }
    }

    /**
     * Sends the current value2, so callers assign value2 first; does nothing when no listener is
     * set.
     */
    fun notifyValue2Changed() {
        if (null != onValueChangedListener) {
            onValueChangedListener!!.onValue2Changed(this.value2)
        }
    }

    /**
     * Sends the current value; like notifyValue2Changed, it is a no-op without a listener.
     */
    fun notifyValueChanged() {
        if (null != onValueChangedListener) {
            onValueChangedListener!!.onValueChanged(this.value)
        }
    }

    class Builder @JvmOverloads constructor(type: Type = Type.GROUP) {

        var name: CharSequence = ""
        var value = -1
        var value2 = ""
        var type = Type.GROUP
        var positiveValue = 1
        var onValueChangedListener: OnValueChangedListener? = null
        var usable = true
        var checked = false
        var options: MutableList<SettingItem>? = null
        var multiSelect = false
        var negativeValue = 0
        var content: CharSequence? = null
        var hint: CharSequence? = null
        var showDivider = false
        var enabled = true
        var disableClick = false
        var key = ""
        var parentKey = SetType.conferenceset.type

        /**
         * The property initializer sets GROUP first; this block then replaces it with the
         * constructor argument.
         */
        init {
            this.type = type
        }

        fun setName(name: CharSequence): Builder {
            this.name = name
            return this
        }

        /**
         * A null argument keeps the previous value, which is -1 if never set.
         */
        fun setValue(integer: Int?): Builder {
            if (integer != null) {
                this.value = integer
            }
            return this
        }

        fun setValue2(value2: String?): Builder {
            if (value2 != null) {
                this.value2 = value2
            }
            return this
        }

        fun setType(type: Type): Builder {
            this.type = type
            return this
        }

        fun setPositiveValue(positiveValue: Int): Builder {
            this.positiveValue = positiveValue
            return this
        }

        fun setUsable(usable: Boolean): Builder {
            this.usable = usable
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        /**
         * Copies the same option objects into a new list, skipping unusable ones: given three
         * options where one has usable false, two remain.
         */
        fun setOptions(options: List<SettingItem>): Builder {
            this.options = ArrayList()
            options.filterTo(this.options!!) {
                it.usable
            }
            return this
        }

        fun setMultiSelect(multiSelect: Boolean): Builder {
            this.multiSelect = multiSelect
            return this
        }

        fun setNegativeValue(negativeValue: Int): Builder {
            this.negativeValue = negativeValue
            return this
        }

        fun setShowDivider(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        fun setDisableClick(disableClick: Boolean): Builder {
            this.disableClick = disableClick
            return this
        }

        fun setOnValueChangedListener(onValueChangedListener: OnValueChangedListener): Builder {
            this.onValueChangedListener = onValueChangedListener
            return this
        }

        fun setContent(content: CharSequence?): Builder {
            this.content = content
            return this
        }

        fun setHint(hint: CharSequence?): Builder {
            this.hint = hint
            return this
        }

        fun setKey(key: String): Builder {
            this.key = key
            return this
        }

        fun setParentKey(parentKey: String): Builder {
            this.parentKey = parentKey
            return this
        }

        // Switches derive their check state from the value; other types mark the matching
        // options and, if no content is set, show the selected option names joined by "+".
        private fun updateCheckState() {
            // With positiveValue 1, a value of 1 gives checked true and a value of 0 gives false.
            if (this.type == Type.SWITCH) {
                this.checked = positiveValue == value
            } else {
                val sb = StringBuilder()
                this.options?.forEach {
                    // In multi-select each option is judged by its own value; otherwise only
                    // options whose positiveValue equals this builder's value are checked, e.g.
                    // value 2 over options with positiveValues 1, 2, 3 checks just the second.
                    // These flags are written onto the option objects themselves.
                    if (this.multiSelect) {
                        it.isChecked = it.value == it.positiveValue
                    } else {
                        it.isChecked = it.positiveValue == this.value
                    }
                    if (it.isChecked) {
                        sb.append(it.name).append("+")
                    }
                }
                // Removes the trailing "+", so "A+B+" becomes "A+B".
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
                if (null == content || content!!.isEmpty()) {
                    // Assigns the StringBuilder itself, which is empty when nothing is selected.
                    content = sb
                }
            }
        }

        /**
         * Check states are computed only here; changing value on the built item does not recompute
         * checked or content.
         */
        fun build(): SettingItem {
            updateCheckState()
            return SettingItem(this)
        }

    }
}
