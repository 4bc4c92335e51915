/*
 * Holds one shared string constant used as a key across modules.
 */
package com.sellelor.common.baselib_tmp.router.addressbook

object AddrConstants {
    const val EXTRA_FILTER_PRODUCT_ID_FLAG = "extra_filter_product_id_flag"
}
