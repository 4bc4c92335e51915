/*
 * Reports the outcome of a delete: which ids succeeded or failed, plus the folders and notes
 * removed indirectly. Each list defaults to an empty ArrayList when built through the constructor.
 */
package com.sellelor.wikisdk.core.remote

import java.util.ArrayList

data class DeleteResponse(
        /**
         * 删除成功的笔记/文件夹ID列表
         */
        var success_ids: ArrayList<Long> = ArrayList(),

        /**
         * 删除失败的笔记/文件夹ID列表
         */
        var fail_ids: ArrayList<Long> = ArrayList(),


        /**
         * 受间接影响而被删除的文件夹ID列表
         */
        var indirect_delete_folder_ids: ArrayList<Long> = ArrayList(),


        /**
         * 受间接影响而被删除的笔记ID列表
         */
        var indirect_delete_note_ids: ArrayList<Long> = ArrayList()
)
