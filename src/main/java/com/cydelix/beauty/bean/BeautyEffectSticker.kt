package com.cydelix.beauty.bean

/**
 * 贴纸item数据
 */
data class BeautyEffectSticker(val id:String, val platformId:String, val cover:String)
