/*
 * Holds whether a note is currently shared; share_info may be null.
 */
package com.sellelor.wikisdk.core.remote

data class CurrentShareStatusResp(
        /**
         * 笔记ID
         */
        val note_id: Long,

        val is_share: Boolean,

        /**
         * 文档共享设置详情
         */
        val share_info: ShareInfo?

)
