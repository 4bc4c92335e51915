/*
 * Groups a list of drawn figures under one stream id.
 */
package com.cydelix.service.bean

class GraphicsData {
    var streamId: Int? = null
    var figures: List<GraphicData>? = null
}
