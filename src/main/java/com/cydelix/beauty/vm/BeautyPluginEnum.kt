/*
 * Stages of a plugin load: start, in progress, then success or failure.
 */
package com.cydelix.beauty.vm

/**
 * 美颜插件数据状态
 */
enum class BeautyPluginEnum {
    START, LOADING, SUCCESS, FAIL
}
