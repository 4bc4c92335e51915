/*
 * Effects section of the asset config, grouped into sticker, mask and gesture lists.
 */
package com.cydelix.beauty.bean

data class BeautyEffectData(
  val sticker : List<BeautyEffectSticker>,
  val mask : List<BeautyEffectMask>,
  val gesture : List<BeautyEffectGesture>
)
