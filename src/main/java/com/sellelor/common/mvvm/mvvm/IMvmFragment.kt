/*
 * Joins the IFragment and IMvmView contracts and adds one optional no-op hook.
 */
package com.sellelor.common.mvvm.mvvm

import com.sellelor.common.mvvm.base.IFragment

interface IMvmFragment : IFragment, IMvmView {
    /**
     * The default body is empty, so implementers override it only when needed.
     */
    fun dataObserver() {}
}
