/*
 * Orders ApplyAccount entries newest first by comparing negated timestamps.
 */
package com.sellelor.uc.biz.login.applyaccount

class ApplyAccountTimeComparator<T> : Comparator<T> {
    override fun compare(arg0: T, arg1: T): Int {
        return compareValues(-(arg0 as ApplyAccount).timestamp, -(arg1 as ApplyAccount).timestamp)
    }
}
