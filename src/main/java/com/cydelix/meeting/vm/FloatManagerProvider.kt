/*
 * Supplies a new FloatManager on each call, and nothing is cached.
 */
package com.cydelix.meeting.vm

import com.cydelix.components.FloatManager

/**
 * FileName: FloatManagerProvider
 */
internal object FloatManagerProvider :()->FloatManager{
    override fun invoke()=FloatManager()
}
