/*
 * Snapshot of meeting and room data handed to the market check before entering a meeting.
 */
package com.cydelix.modules.market

/**
 * Only hostOtherTempConferenceId and roomBuyUrl may be null.
 */
data class MeetingParam(val isHost: Boolean,
                        val timestamp: Long,
                        val confStartTime: Long,
                        val confEndTime: Long,
                        val remoteVideoConferenceRoomType: Int,
                        val hostOtherTempConferenceId: String?,
                        val remoteVideoConferenceRoomErrorCode: Int,
                        val effectiveEndTime: Long,
                        val roomBuyUrl: String?)
