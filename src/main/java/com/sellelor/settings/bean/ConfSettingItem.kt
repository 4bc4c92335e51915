/*
 * Describes one entry of a settings list, possibly holding child entries of the same type. Callers
 * fill a Builder through chained setters, then build() derives check states and, for non-switch
 * items, a summary text before the private constructor copies each builder field into the item.
 * Options are already-built items, and the Builder changes their isChecked in place. After
 * construction every field except key stays mutable, and notifyValueChanged passes the current
 * value to the listener.
 */
package com.sellelor.settings.bean

import java.io.Serializable

class ConfSettingItem private constructor(builder: Builder) : Serializable {

    companion object {
        /**
         * Values for type; only SWITCH has its own branch in updateCheckState, and every other
         * type derives its state from its options.
         */
        const val GROUP = 0
        const val SELECT = 1
        const val SWITCH = 2
        const val MULTI = 3
        const val CUSTOM = 4

        /**
         * 普通
         */
        const val NORMAL = 0b10000
        /**
         * Kind values set the 0b10000 bit; isSpecial is true for any kind other than NORMAL, such
         * as LANGUAGE or SKIN.
         */
        const val LANGUAGE = 0b10001
        const val SKIN = 0b10010
    }

    val key: String
    var name: CharSequence? = null
    var content: CharSequence? = null
    var type = GROUP // 类型(分组 单选 switch 多选)
    /**
     * The default -1 matches neither default positiveValue 1 nor negativeValue 0, so a switch
     * built without setValue comes out unchecked.
     */
    var value = -1//当前值
    var positiveValue = 1//正向值
    var negativeValue = 0//反向值
    var isChecked = false //是否选中
    var options: List<ConfSettingItem>? = null//SELECT MULTI 类型用来显示子项
    var multiSelect = false//子节点是否可多选
    var onValueChangedListener: OnValueChangedListener? = null// 添加回调函数，用于在值变化时通知调用者
    var usable = true
    var kind = NORMAL
    var hint: CharSequence? = null
    var showDivider: Boolean = false
    var enabled: Boolean = true
    var disableClick: Boolean = false

    class Builder(type: Int) {
        var key: String = ""
        var name: CharSequence? = null
        var content: CharSequence? = null
        var type = type // 类型(分组 单选 switch 多选)
        var value = -1//当前值
        var positiveValue = 1//正向值
        var negativeValue = 0//反向值
        var checked = false //是否选中
        var options: List<ConfSettingItem>? = null//SELECT MULTI 类型用来显示子项
        var multiSelect = false//子节点是否可多选
        var onValueChangedListener: OnValueChangedListener? = null// 添加回调函数，用于在值变化时通知调用者
        var usable = true
        var kind = NORMAL
        var hint: CharSequence? = null
        var showDivider: Boolean = false
        var enabled: Boolean = true
        var disableClick: Boolean = false

        /**
         * The no-argument Builder makes a SELECT item.
         */
        constructor() : this(SELECT)

        fun setKey(key: String): Builder {
            this.key = key
            return this
        }

        fun setName(name: CharSequence?): Builder {
            this.name = name
            return this
        }

        fun setContent(content: CharSequence?): Builder {
            this.content = content
            return this
        }

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setPositiveValue(positiveValue: Int): Builder {
            this.positiveValue = positiveValue
            return this
        }

        fun setNegativeValue(negativeValue: Int): Builder {
            this.negativeValue = negativeValue
            return this
        }

        fun setOptions(options: List<ConfSettingItem>): Builder {
            // Options whose usable is false are dropped here, so they never reach the list or the
            // summary text.
            this.options = options.filter { it.usable }
            return this
        }

        fun setMultiSelect(multiSelect: Boolean): Builder {
            this.multiSelect = multiSelect
            return this
        }

        fun setOnValueChangedListener(onValueChangedListener: OnValueChangedListener): Builder {
            this.onValueChangedListener = onValueChangedListener
            return this
        }

        fun setUsable(usable: Boolean): Builder {
            this.usable = usable
            return this
        }

        fun setKind(kind: Int): Builder {
            this.kind = kind
            return this
        }

        fun setHint(hint: CharSequence?): Builder {
            this.hint = hint
            return this
        }

        fun setShowDivider(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setDisableClick(disableClick: Boolean): Builder {
            this.disableClick = disableClick
            return this
        }

        /**
         * A null argument keeps the previous value, which is -1 unless set before.
         */
        fun setValue(integer: Int?): Builder {
            integer?.apply {
                value = this
            }
            return this
        }

        /**
         * For SWITCH, checked is true only when value equals positiveValue, e.g. value 1 with
         * positiveValue 1. Otherwise each option's isChecked is rewritten in place. Multi-select
         * options compare their own value and positiveValue. Single-select options compare their
         * positiveValue with this builder's value, so value 2 checks the option whose
         * positiveValue is 2.
         */
        private fun updateCheckState() {
            if (type == SWITCH) {
                checked = positiveValue == value
            } else {
                val text = StringBuilder()
                options?.forEach {
                    if (multiSelect) {
                        it.isChecked = it.value == it.positiveValue
                    } else {
                        // 非多选类型可用value值来判断是否选中
                        it.isChecked = (it.positiveValue == value)
                    }
                    // Names of checked options are joined with "+", and the trailing "+" is
                    // removed below, e.g. "Wifi+Data+" becomes "Wifi+Data".
                    if (it.isChecked) {
                        text.append(it.name)
                        text.append("+")
                    }
                }
                if (text.isNotEmpty()) {
                    text.deleteCharAt(text.length - 1)
                }
                // The joined text is used only when no content was set, so an explicit content
                // wins. If nothing is checked, content becomes empty text.
                if (content.isNullOrEmpty()) {
                    content = text
                }
            }
        }

        fun build(): ConfSettingItem {
            // This must run before the constructor, which copies checked and content as derived
            // here.
            updateCheckState()
            return ConfSettingItem(this)
        }
    }

    init {
        this.key = builder.key
        this.name = builder.name
        this.content = builder.content
        this.type = builder.type
        // The builder's checked becomes isChecked; updateCheckState sets it only for SWITCH items,
        // so other types keep whatever the builder held.
        this.isChecked = builder.checked
        this.options = builder.options
        this.multiSelect = builder.multiSelect
        this.value = builder.value
        this.positiveValue = builder.positiveValue
        this.negativeValue = builder.negativeValue
        this.onValueChangedListener = builder.onValueChangedListener
        this.usable = builder.usable
        this.kind = builder.kind
        this.hint = builder.hint
        this.showDivider = builder.showDivider
        this.enabled = builder.enabled
        this.disableClick = builder.disableClick
    }

    /**
     * The listener extends Serializable so it can be stored in a Serializable item.
     */
    interface OnValueChangedListener : Serializable {
        fun onValueChanged(value: Int)
    }

    /**
     * Sends the current value, so callers update value before calling; nothing happens when no
     * listener is set.
     */
    fun notifyValueChanged() {
        onValueChangedListener?.onValueChanged(value)
    }

    fun isSpecial(): Boolean {
        return kind != NORMAL
    }
}
