@file:JvmName("a_2")

package com.gyf.immersionbar.a

import android.app.Activity

import com.gyf.immersionbar.ImmersionBar

/**
 * Delegates to ImmersionBar using this Activity's window.
 */
fun Activity.hideStatusBar(){
	ImmersionBar.hideStatusBar(window)
}

fun Activity.showStatusBar(){
	ImmersionBar.showStatusBar(window)
}
