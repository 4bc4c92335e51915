/*
 * Keeps feature flags as ints, where any non-zero value makes the matching can-use property true.
 */
package com.sellelor.workspaceservice.bean

import java.io.Serializable

class UserConfig: Serializable {
    var todoTask = 0
    var wiki = 0

    /**
     * 是否可以用任务跟踪
     */
    val canUseTodoTask: Boolean
        get() = todoTask != 0

    /**
     * 是否可以用Wiki
     */
    val canUseWiki: Boolean
        get() = wiki != 0
}
