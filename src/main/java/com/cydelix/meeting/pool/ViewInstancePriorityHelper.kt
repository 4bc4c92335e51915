/*
 * Scores a view instance as a Double from its type, its user's roles and its priority fields. It
 * also hands out increasing top-index values from one counter shared by every caller.
 */
package com.cydelix.meeting.pool

object ViewInstancePriorityHelper {

    private var topIndex = 2

    /**
     * Returns the current value and then increments it, so the first call yields 2 and the next
     * yields 3.
     */
    fun getAndAccTopIndex() = topIndex++

    fun calculateScore(viewInstance: ViewInstance): Double {
        val user = viewInstance.user
        val priority = viewInstance.priority
        return when {
            // With no user, only types 2, 3 and 4 score 1.0, and every other type gets
            // Int.MAX_VALUE.
            user == null -> when (viewInstance.type) {
                2, 3, 4 -> 1.0
                else -> Int.MAX_VALUE.toDouble()
            }

            viewInstance.type == -1 || viewInstance.type == 7 ||
                    viewInstance.type == 1 || viewInstance.type == 5 ->
                when {
                    user.isRoleMainSpeaker -> 2.0
                    // Each role has its own whole-number base, and the fraction shrinks as the
                    // index grows: inviteIndex 2 gives 3.5, and 4 gives 3.25.
                    user.isInviteSpeaking() && user.inviteIndex > 0 -> 3.0 + 1.0 / user.inviteIndex.toDouble()

                    priority.topIndex > 0 -> 4.0 + 1.0 / priority.topIndex.toDouble()
                    priority.weights > 0 -> 5.0 + priority.weights.toDouble() / 10000.0
                    user.isOldMcuRoom() -> 6.0
                    user.isRoleMaster -> 7.0
                    user.isJointHost && user.joinHostIndex > 0 -> 8.0 + 1.0 / user.joinHostIndex.toDouble()

                    user.isMySelf -> 9.0
                    else -> 10.0 + priority.sequence.toDouble() / 1000000.0
                }

            viewInstance.type == 2 || viewInstance.type == 3 || viewInstance.type == 4 -> 1.0
            else -> Int.MAX_VALUE.toDouble()
        }
    }
}
