/*
 * A MutableLiveData whose setVal reaches observers only while active; it starts active, and after
 * inActive values are dropped until active is called.
 */
package com.cydelix.meeting.vm

import androidx.lifecycle.MutableLiveData

class ControllableLiveData<T> : MutableLiveData<T>() {
    private var active = true

    fun active() {
        active = true
    }

    fun inActive() {
        active = false
    }

    fun setVal(data: T) {
        /**
         * 只有处于激活状态时才调用setValue()通知观察者，
         * 关闭后setVal()不会通知任何人
         */
        if (active) {
            super.setValue(data)
        }
    }
}
