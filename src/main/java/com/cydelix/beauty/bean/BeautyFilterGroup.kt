package com.cydelix.beauty.bean

// 美颜滤镜
data class BeautyFilterGroup(
        val id: String,
        val cover: String,
        val defaultFilter: String,
        val filterList: List<BeautyFilterItem>
)
