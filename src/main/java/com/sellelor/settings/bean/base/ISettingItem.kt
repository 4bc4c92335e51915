/*
 * Items report a name and a type that defaults to GROUP, and isGroup compares type values.
 */
package com.sellelor.settings.bean.base

import java.io.Serializable

interface ISettingItem : Serializable {
    fun getSettingName(): CharSequence?
    fun getItemType(): Type = Type.GROUP

    fun isGroup(): Boolean {
        return getItemType().value == Type.GROUP.value
    }

    enum class Type(var value: Int) {
        GROUP(0), SWITCH(1), OPTIONS(2), LANGUAGE(3), SKIN(4), MEETING_INFO(5)
    }
}
