/*
 * A mutable box for one string, starting empty, which callers can share and update.
 */
package com.sellelor.uc.biz.settings

class StringHolder {
    var value = ""
}
