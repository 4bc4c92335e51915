/*
 * Gson-mapped contributor record; the repository name and owner are not in the JSON and are set
 * after parsing.
 */
package com.sellelor.tudousdk.vo

import com.google.gson.annotations.SerializedName

data class Contributor(
    @SerializedName("login") val login: String,
    @SerializedName("contributions") val contributions: Int,
    @SerializedName("avatar_url") val avatarUrl: String?
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repoName: String
    lateinit var repoOwner: String
}
