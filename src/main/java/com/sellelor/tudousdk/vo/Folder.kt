package com.sellelor.tudousdk.vo

import com.google.gson.annotations.SerializedName

// 不持久化，不需要加@Entity
data class Folder(
    @SerializedName("folder_id") val id: Long,
    @SerializedName("folder_name") var name: String,
    @SerializedName("order_num") val orderNum: Long,
    @SerializedName("creator_id") val creatorId: Long,
    var type: FolderType = FolderType.NORMAL,
    var count: Int = 0,
    var completeCount: Int = 0,
    var allCount: Int = 0
) : Comparable<Folder> {

    companion object {
        const val UNKNOWN_ID = -1
    }

    /**
     * 是否是到期文件夹
     */
    val isExpireFolder: Boolean
        get() = type == FolderType.EXPIRE

    /**
     * 是否是默认的”待办“文件夹
     */
    val isTodoFolder: Boolean
        get() = type == FolderType.TODO

    /**
     * todo folder ranking top；
     * other folders sorted by orderNum in reverse order
     */
    override fun compareTo(other: Folder): Int {
        if (this.isTodoFolder != other.isTodoFolder) return if (this.isTodoFolder) -1 else 1

        // The operands are swapped to get descending order, so orderNum 5 sorts before 3.
        return other.orderNum.compareTo(this.orderNum)
    }
}
