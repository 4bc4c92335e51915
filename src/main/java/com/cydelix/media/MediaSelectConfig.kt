/*
 * Settings read by MediaHelper.selectPhoto; defaults: nine items, no compression.
 */
package com.cydelix.media

class MediaSelectConfig {
    var maxSelectNum = 9
    /** 是否压缩 */
    var enableCompress = false
    /** 设置压缩阈值 */
    var minCompressSize = 5*1024
    var requestCode = 0xBC
}
