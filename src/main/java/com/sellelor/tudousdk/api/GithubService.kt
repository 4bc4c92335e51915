package com.sellelor.tudousdk.api

import androidx.lifecycle.LiveData
import com.sellelor.tudousdk.vo.User
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The repository sample's user call, which UserRepository makes.
 */
interface GithubService {
    @GET("users/{login}")
    fun getUser(@Path("login") login: String): LiveData<ApiResponse<User>>
}
