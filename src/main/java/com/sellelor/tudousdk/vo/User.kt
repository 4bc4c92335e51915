package com.sellelor.tudousdk.vo

import com.google.gson.annotations.SerializedName

/**
 * 用户 of the repository sample (GithubDb, UserDao, UserRepository).
 */
data class User(
    @SerializedName("login") val login: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("name") val name: String?
)
