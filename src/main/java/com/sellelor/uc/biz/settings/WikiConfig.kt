/*
 * A serializable holder for the HTTP and HTTPS URLs of a server and of a share endpoint, each null
 * until set; toString prints all four.
 */
package com.sellelor.uc.biz.settings

import java.io.Serializable

class WikiConfig : Serializable {
    var serverHttpUrl: String? = null
    var serverHttpsUrl: String? = null
    var shareHttpUrl: String? = null
    var shareHttpsUrl:String? = null

    override fun toString(): String {
        return "WikiConfig(serverHttpUrl=$serverHttpUrl, serverHttpsUrl=$serverHttpsUrl, shareHttpUrl=$shareHttpUrl, shareHttpsUrl=$shareHttpsUrl)"
    }
}
