/*
 * Orders view instances by ascending priority.score, so a sort puts the smallest score first.
 * Equal scores compare as 0, and compareInstance can be called statically from Java.
 */
package com.cydelix.meeting.pool.comparator

import com.cydelix.meeting.pool.ViewInstance
import java.util.Comparator

class ViewInstanceComparator : Comparator<ViewInstance> {

    override fun compare(instance1: ViewInstance, instance2: ViewInstance): Int {
        return compareInstance(instance1, instance2)
    }

    companion object {
        @JvmStatic
        fun compareInstance(instance1: ViewInstance, instance2: ViewInstance): Int {
            val p1 = instance1.priority
            val p2 = instance2.priority
            return when {
                p1.score > p2.score -> 1
                p1.score < p2.score -> -1
                else -> 0
            }
        }
    }
}
