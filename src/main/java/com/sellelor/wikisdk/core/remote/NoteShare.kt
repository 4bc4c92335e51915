package com.sellelor.wikisdk.core.remote

import com.google.gson.annotations.SerializedName

/**
 * Shares a note (share_type 2: by a share code), with whom.
 */
data class NoteShare(
    @SerializedName("to_id") val toId: Long,
    @SerializedName("share_type") val shareType: Int,
    @SerializedName("share_to") val shareTo: List<ShareTo>
)

/** A kind of share target and its users. */
data class ShareTo(
    @SerializedName("type") val type: Int,
    @SerializedName("user_ids") val userIds: List<Long>
)

/** The code of a note shared by code. */
data class ShareResponse(val share_code: String)
