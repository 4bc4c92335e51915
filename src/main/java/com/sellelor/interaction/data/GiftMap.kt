/*
 * Backticks allow the numeric property names `1` and `2`; each Int defaults to 0.
 */
package com.sellelor.interaction.data

data class GiftMap(val `1`: Int = 0, val `2`: Int = 0)
