/*
 * Mutable settings holder for page and container sizes, a whiteboard flag, and the current user.
 */
package com.cydelix.comment.bean

class CommetInitBean {

    var clear: String? = null
    var pageWidth: Int? = null
    var pageHeight: Int? = null
    var containerWidth: Int? = null
    var containerHeight: Int? = null
    var isWhiteboard: Boolean? = null
    var mySelf: User? = null

    /**
     * Same four nullable fields as CommentUserBean, but mutable and declared in a different order.
     */
    class User(
        var id: Long? = null,
        var isSpeaker: Boolean? = null,
        var isHost: Boolean? = null,
        var userName: String? = null
    )
}
