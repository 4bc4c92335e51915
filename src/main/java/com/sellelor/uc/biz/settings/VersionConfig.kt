/*
 * A serializable holder for three nullable URLs, each null until set; toString prints only the
 * intro and version URLs.
 */
package com.sellelor.uc.biz.settings

import java.io.Serializable

class VersionConfig : Serializable {
    var tbNewIntroUrl: String? = null
    var tbNewVersionUrl:String? = null
    var tbNewExtraUrl:String?=null


    override fun toString(): String {
        return "VersionConfig(tbNewIntroUrl=$tbNewIntroUrl, tbNewVersionUrl=$tbNewVersionUrl)"
    }
}
