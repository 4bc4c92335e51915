/*
 * Gets the fragment's or activity's ViewModel of the reified type, returning the same instance for
 * that owner until it is finally destroyed.
 */
package com.sellelor.wikisdk.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * 构建可以自动销毁的依赖保存的 ViewModel
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T =
    ViewModelProviders.of(this).get(T::class.java)

inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(): T =
    ViewModelProviders.of(this).get(T::class.java)
