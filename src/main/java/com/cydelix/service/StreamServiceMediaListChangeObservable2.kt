/*
 * Builds a new MediaListChangeObservable on every call; nothing is cached, so each caller gets its
 * own instance.
 */
package com.cydelix.service

import com.cydelix.meeting.pool.MediaListChangeObservable

/**
 * 串流服务：创建 mediaListChangeObservable*/
internal object StreamServiceMediaListChangeObservable2 : () -> MediaListChangeObservable {
    override fun invoke(): MediaListChangeObservable {
        return MediaListChangeObservable()
    }
}
