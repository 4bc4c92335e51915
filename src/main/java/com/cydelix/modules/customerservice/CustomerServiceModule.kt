/*
 * Stores the customer-service proxy; the feature is enabled only when the Modules singleton holds
 * a proxy and the default locale string contains zh_CN.
 */
package com.cydelix.modules.customerservice

import com.cydelix.modules.Modules

import java.util.Locale

interface CustomerServiceModule {

    var customerServiceProxy: ICustomerServiceProxy?

    fun isCustomerServiceInited() = (customerServiceProxy != null)

    fun initCustomerService(customerService: ICustomerServiceProxy) {
        customerServiceProxy = customerService
    }


    fun customerServiceEnable() = (Modules.isCustomerServiceInited()
            && Locale.getDefault().toString().contains("zh_CN"))
}
