/*
 * Lists the contact grouping categories, each with a private display label; none has an empty
 * label.
 */
package com.sellelor.contact.bean

import java.io.Serializable

/**
 * 联系人分组类型
 * @property label 分组名称
 */
enum class CType(private val label: String): Serializable {
    all("全部联系人"),
    major("重要联系人"),
    corporate("企业联系人"),
    customer("客户联系人"),
    personal("个人联系人"),
    direct("未同步联系人"),
    none("");
}
