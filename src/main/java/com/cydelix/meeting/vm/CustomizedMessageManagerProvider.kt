/*
 * Supplies a new CustomizedMessageManager on each call, so no instance is cached or shared between
 * callers.
 */
package com.cydelix.meeting.vm

import com.cydelix.message.CustomizedMessageManager

/**
 * FileName: CustomizedMessageManagerProvider
 */
internal object CustomizedMessageManagerProvider :()->CustomizedMessageManager{

    override fun invoke(): CustomizedMessageManager {
        return CustomizedMessageManager()
    }
}
