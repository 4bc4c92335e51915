package com.sellelor.tudousdk.vo

import com.google.gson.annotations.SerializedName

/**
 * 仓库 (kept from the repository sample the tasks module grew out of; GithubDb and RepoDao read it).
 */
data class Repo(
    val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("owner") val owner: Owner,
    @SerializedName("stargazers_count") val stars: Int
) {
    data class Owner(@SerializedName("login") val login: String, @SerializedName("url") val url: String?)
}
