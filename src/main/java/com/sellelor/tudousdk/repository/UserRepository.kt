package com.sellelor.tudousdk.repository

import androidx.lifecycle.LiveData

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.api.GithubService
import com.sellelor.tudousdk.db.UserDao
import com.sellelor.tudousdk.vo.Resource
import com.sellelor.tudousdk.vo.User

class UserRepository(
		private val appExecutors: AppExecutors,
		private val userDao: UserDao,
		private val githubService: GithubService
	)
{
	companion object
	{
		@Volatile
		private var instance: UserRepository? = null

		fun getInstance(
			appExecutors: AppExecutors, userDao: UserDao,
			githubService: GithubService
		): UserRepository
		{
			// Double-checked singleton; arguments passed after the first call are ignored.
			return instance ?: synchronized(this) {
				instance ?: UserRepository(appExecutors, userDao, githubService)
					.also { instance = it }
			}
		}
	}

	/**
	 * Fetches from the network only when no user is stored for this login. A stored row is
	 * returned and never refreshed here.
	 */
	fun loadUser(login: String): LiveData<Resource<User>>
	{
		return object : NetworkBoundResource<User, User>(appExecutors) {
			override fun saveCallResult(item: User)
			{
				userDao.insert(item)
			}

			override fun shouldFetch(data: User?): Boolean
			{
				return data == null
			}

			override fun loadFromDb() = userDao.findByLogin(login)

			override fun createCall() = githubService.getUser(login)
		}.asLiveData()
	}
}
