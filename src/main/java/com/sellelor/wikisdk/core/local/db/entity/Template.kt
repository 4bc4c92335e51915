/*
 * Holds one note template: its id, category, owner type, default flag, author, creation time and
 * text fields. Gson maps the server key is_default to default_type.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class Template {
    var template_id: Long = 0L
    @SerializedName(value = "is_default")
    var default_type: Int = 0//是否默认模板 1-默认模板 0-非默认模板
    /**
     * Only 0 (user) and 1 (company) are described.
     */
    var owner_type: Int = 0//模板归属于谁，0-用户个人，1-企业
    var category_id: Long = 0//所属分类id
    var title: String? = null
    var thumb: String? = null
    var content: String? = null
    var author_user_id: Long = 0//作者用户id
    var created_at: Long = 0//时间戳

    override fun toString(): String {
        return "Template(template_id=$template_id, default_type=$default_type, owner_type=$owner_type, category_id=$category_id, title=$title, thumb=$thumb, content=$content, author_user_id=$author_user_id, created_at=$created_at)"
    }
}
