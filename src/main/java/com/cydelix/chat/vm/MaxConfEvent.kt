/*
 * Immutable holder pairing an event code with whether chat is allowed.
 */
package com.cydelix.chat.vm

class MaxConfEvent {
    val event: Int
    val allowChat: Boolean

    constructor(event: Int, allowChat: Boolean) {
        this.event = event
        this.allowChat = allowChat
    }
}
