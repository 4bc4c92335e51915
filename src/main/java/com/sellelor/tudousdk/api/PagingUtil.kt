/*
 * Converts an item count into a page number, assuming 20 items per page.
 */
package com.sellelor.tudousdk.api

object PagingUtil {
    /**
     * 根据条目数量计算页码（每页20条）
     */
    fun convertNumToPage(num: Int): Int{
        val pageSize = 20 //每页数量
        var index = num / pageSize
        // An exact multiple adds 1, so 40 items give 2 + 1 = 3 and 0 gives 1; any other count adds
        // 2, so 45 gives 2 + 2 = 4.
        if((num % pageSize) == 0){
            index += 1
        }else{
            index += 2
        }
        return index
    }
}
