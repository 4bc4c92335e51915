/*
 * Pairs filter groups with the beautify item list, both exposed read-only.
 */
package com.cydelix.beauty.bean

data class BeautyBeautifyData(val filter: List<BeautyFilterGroup>, val beautyList: List<BeautyBeautifyItem>)
