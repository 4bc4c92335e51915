/*
 * Provides the customer layout to the shared fragment base and registers no listeners.
 */
package com.sellelor.contact.ui

import com.sellelor.contact.R
import com.sellelor.contact.ui.base.BaseFragment

/**
 * <p>Title: CustomerFragment </p>
 */
class CustomerFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.ct_fragment_customer
    }

    override fun initListener() {
    }

}
