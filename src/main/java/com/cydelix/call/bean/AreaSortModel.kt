/*
 * Serializable holder for an area's name, code, pinyin and sort letter.
 */
package com.cydelix.call.bean

import java.io.Serializable

class AreaSortModel : Serializable {
    var name: String? = null
    var code: String? = null
    var pinyin: String? = null
    var sortLetters // 显示数据拼音的首字母
            : String? = null
}
