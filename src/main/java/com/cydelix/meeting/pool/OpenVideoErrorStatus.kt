/*
 * Integer codes for failing to open the camera, numbered 1 to 4 with no duplicates.
 */
package com.cydelix.meeting.pool

object OpenVideoErrorStatus {
    //相机已被占用
    const val CAMERA_OCCUPIED = 3
    //其他失败情况
    const val OTHER_FAILED = 4
    //未拥有相机权限，请相关提示引导用户赋予权限
    const val NO_AUTHORITY = 2
    //无可用相机
    const val NO_CAMERA = 1
}
