/*
 * Lifecycle callbacks that a fragment forwards to a helper, from attach through view creation,
 * start, pause and stop to view destruction and detach, plus state saving and an isAdd query.
 */
package com.sellelor.common.mvvm.delegate

import android.content.Context
import android.os.Bundle
import android.view.View

interface FragmentDelegate {

    fun onAttached(context: Context?)
    fun onCreated(savedInstanceState: Bundle?)
    fun onActivityCreate(savedInstanceState: Bundle?)
    fun onViewCreated(view: View?, savedInstanceState: Bundle?)
    fun onSaveInstanceState(outState: Bundle?)

    fun onStarted()
    fun onResumed()
    fun onPaused()
    fun onStopped()

    fun onViewDestroyed()
    fun onDestroyed()
    fun onDetached()

    fun isAdd(): Boolean
}
