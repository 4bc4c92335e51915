/*
 * One gesture entry from the asset config; ID_HEART and ID_LIKE name known ids.
 */
package com.cydelix.beauty.bean

data class BeautyEffectGesture(
  val id : String,
  val platformId : String,
  val cover : String
) {
  companion object {
    const val ID_HEART = "heart"
    const val ID_LIKE = "like"
  }
}
