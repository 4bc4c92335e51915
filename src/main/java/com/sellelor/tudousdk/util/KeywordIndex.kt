package com.sellelor.tudousdk.util

/**
 * KeywordIndex查询关键字索引
 *
 * @property start Int
 * @property end Int
 */
data class KeywordIndex(
    val start: Int,
    val end: Int,
    val name: String
)
