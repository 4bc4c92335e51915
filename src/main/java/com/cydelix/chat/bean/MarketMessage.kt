/*
 * Holds a market message as mutable properties that all start as null or zero, with its body and
 * HTML size held in nested objects.
 */
package com.cydelix.chat.bean

class MarketMessage {
    var template_code: String? = null
    var is_template = 0
    var template_name: String? = null
    var position: String? = null
    var content: Content? = null
    var type: String? = null
    var lang: String? = null
    var content_type: String? = null
    var html_size: HtmlSize? = null

    /**
     * Being an inner class, a Content can only be created through an existing MarketMessage
     * instance.
     */
    inner class Content {
        var title: String? = null
        var urlName: String? = null
        var url: String? = null
        var urlSuffix: String? = null
        var content: String? = null
        var signName: String? = null
        var sender: String? = null
        var words: String? = null
        var imgUrl: String? = null
    }

    inner class HtmlSize {
        var width = 0
        var height = 0
    }
}
