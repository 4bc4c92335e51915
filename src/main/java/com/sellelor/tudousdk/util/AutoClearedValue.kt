package com.sellelor.tudousdk.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An anti-leaking property delegate for fragments which helps you avoid having a getter/setter/backing property for
 * the binding variable and checking for nullability all the time.
 *
 * For fragments, the variable is reset to null when the fragment is destroyed.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    /**
     * Null before the first set and after the fragment is destroyed.
     */
    private var _value: T? = null

    init {
        // Tied to the fragment's own lifecycle, so the value lives until the fragment is
        // destroyed.
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                _value = null
            }
        })
    }

    /**
     * Throws IllegalStateException if read before it is set or after ON_DESTROY.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val value = _value
        if (value != null) {
            return value
        } else {
            throw IllegalStateException(
                "should never call auto-cleared-value get when it might not be available"
            )
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

}
