/*
 * Root of the asset config; Gson fills the fields by matching JSON key names.
 */
package com.cydelix.beauty.bean

data class BeautyData(
  val virtual_bg : List<BeautyBackgroundGroup>,
  val beauty : BeautyBeautifyData,
  val VFX : BeautyEffectData
)
