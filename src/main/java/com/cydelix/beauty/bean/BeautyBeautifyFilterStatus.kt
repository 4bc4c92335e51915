/*
 * Mutable pair of an optional filter id and its float value.
 */
package com.cydelix.beauty.bean

class BeautyBeautifyFilterStatus(var filterId: String?, var value: Float) {
}
