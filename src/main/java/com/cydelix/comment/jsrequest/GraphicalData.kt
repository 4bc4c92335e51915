package com.cydelix.comment.jsrequest

// 图元数据，具体内容在data里面
data class GraphicalData(val figureId: Long, val data: Any)
