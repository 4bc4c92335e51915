package com.sellelor.settings.bean.base

/**
 * Names the config sections requested when loading settings.
 */
enum class SetType(val type: String) {
    common("common"), conferenceset("conferenceset")
}
