/*
 * Describes one delete target, a note or a folder. Unless told otherwise, the target is deleted
 * permanently and forcibly, because both flags default to 1.
 */
package com.sellelor.wikisdk.core.remote

data class Delete(
        /**
         * 删除的目标类型，0:笔记，1:文件夹
         */
        val target_type: Int,

        /**
         * 删除的目标的ID
         */
        val id: Long,

        /**
         * 是否永久删除，0：否（即进入回收站），1：是（直接删除，不支持恢复）
         */
        val is_permanent_delete: Int = 1,

        /**
         * 是否强制删除，0：否（即删除失败返回提示），1：是（直接删除）
         */
        val is_force_delete: Int = 1
)
