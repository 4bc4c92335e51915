/*
 * One drawn figure: owner, type, page, figure id and an untyped payload.
 */
package com.cydelix.service.bean

class GraphicData {
    var userId: Int? = null
    var type: Int? = null
    var pageIndex: Int? = null
    var figureId: Long? = null
    var data: Any? = null
}
