/*
 * Shared settings holding a single mutable front-mirror flag.
 */
package com.cydelix.beauty.bean

data class BeautyCommonStatus(var isFrontMirror: Boolean)
