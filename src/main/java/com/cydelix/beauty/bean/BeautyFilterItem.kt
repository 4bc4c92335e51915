package com.cydelix.beauty.bean

// 美颜滤镜item数据
data class BeautyFilterItem(
        val id: String,
        val platformId: String,
        val cover: String,
        val min: String,
        val max: String,
        val default: String
)
