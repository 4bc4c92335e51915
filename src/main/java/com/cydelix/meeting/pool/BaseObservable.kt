/*
 * A thread-safe observer list: add, delete and count synchronize on this object. addObserver
 * rejects null and skips observers already present by equality.
 */
package com.cydelix.meeting.pool

import java.util.Vector

abstract class BaseObservable<T> {
    private val obs = Vector<T?>()

    @Synchronized
    fun addObserver(o: T?) {
        if (o == null) {
            throw NullPointerException()
        }
        if (!obs.contains(o)) {
            obs.addElement(o)
        }
    }

    @Synchronized
    fun countObservers(): Int {
        return obs.size
    }

    @Synchronized
    fun deleteObserver(o: T?) {
        obs.removeElement(o)
    }

    @Synchronized
    fun deleteObservers() {
        obs.removeAllElements()
    }

    fun notifyObservers(function: (T?) -> Unit) {
        val arrLocal: Array<Any?>
        synchronized(this) {
            // The snapshot taken under the lock lets callbacks add or remove observers freely.
            // Calls then run outside the lock, from the newest observer to the oldest.
            arrLocal = obs.toTypedArray()
        }
        var i = arrLocal.size
        while (--i >= 0) {
            @Suppress("UNCHECKED_CAST")
            function(arrLocal[i] as T?)
        }
    }
}
