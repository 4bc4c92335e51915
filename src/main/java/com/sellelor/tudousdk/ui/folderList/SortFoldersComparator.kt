package com.sellelor.tudousdk.ui.folderList

import com.sellelor.tudousdk.vo.Folder

/**
 * Order of the folders to pick from: the expired folder last, then by order number, then the newer (larger id) first.
 */
class SortFoldersComparator : Comparator<Folder> {
    override fun compare(left: Folder, right: Folder): Int {
        if (left.isExpireFolder != right.isExpireFolder) {
            return if (left.isExpireFolder) 1 else -1
        }
        val byOrder = compareValues(left.orderNum, right.orderNum)
        if (byOrder != 0) {
            return byOrder
        }
        return compareValues(right.id, left.id)
    }
}
