/*
 * Sorts ascending by index; each compared item must be a non-null GNetUser, or the cast throws.
 */
package com.cydelix.service

import com.cydelix.service.bean.GNetUser

/**
 * @description 按index升序排序
 */
class IndexComparator<T>:Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as GNetUser).index, (o2 as GNetUser).index)
    }
}
