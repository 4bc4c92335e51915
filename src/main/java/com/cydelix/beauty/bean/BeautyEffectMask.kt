package com.cydelix.beauty.bean

/**
 * 遮罩item数据
 */
data class BeautyEffectMask(val id:String, val platformId:String, val cover:String)
