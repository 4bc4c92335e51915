package com.sellelor.tudousdk.api

import com.sellelor.tudousdk.vo.Repo
import com.google.gson.annotations.SerializedName

/**
 * Search response which holds a list of repo results and the next page (if available).
 */
data class RepoSearchResponse(
    @SerializedName("total_count") val total: Int = 0,
    @SerializedName("items") val items: List<Repo>
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString, and
     * starts as null.
     */
    var nextPage: Int? = null
}
