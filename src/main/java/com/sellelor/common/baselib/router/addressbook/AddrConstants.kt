/*
 * Holds a single string key constant for product ID filtering.
 */
package com.sellelor.common.baselib.router.addressbook

object AddrConstants {
    const val EXTRA_FILTER_PRODUCT_ID_FLAG = "extra_filter_product_id_flag"
}
