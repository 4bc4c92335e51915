/*
 * Sorts users by joinHostIndex in descending order, because o2 is compared to o1: 5 comes before
 * 2.
 */
package com.cydelix.service

import com.cydelix.service.bean.GNetUser

/**
 * @description 用户列表排序
 */
class JoinHostIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as GNetUser).joinHostIndex, (o1 as GNetUser).joinHostIndex
        )
    }

}
