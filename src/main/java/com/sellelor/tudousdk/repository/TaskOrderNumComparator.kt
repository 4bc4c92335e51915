/*
 * Orders tasks by ascending orderNum; comparing a non-Task element throws ClassCastException.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.vo.Task
import java.util.Comparator

class TaskOrderNumComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Task).orderNum, (o2 as Task).orderNum)
    }

}
