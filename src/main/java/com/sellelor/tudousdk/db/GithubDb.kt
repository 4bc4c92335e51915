/*
 * Declares the Room database for users, repositories, contributors and repository search results,
 * with no exported schema; Room implements both DAO accessors.
 */
package com.sellelor.tudousdk.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sellelor.tudousdk.vo.Contributor
import com.sellelor.tudousdk.vo.Repo
import com.sellelor.tudousdk.vo.RepoSearchResult
import com.sellelor.tudousdk.vo.User

// 用户仓库数据库
@Database(entities = [
    User::class,
    Repo::class,
    Contributor::class,
    RepoSearchResult::class
], version = 1, exportSchema = false)
/**
 * Lets Room store List<Int> fields as comma-joined text through GithubTypeConverters.
 */
@TypeConverters(GithubTypeConverters::class)
abstract class GithubDb : RoomDatabase() {
    // 用户Dao
    abstract fun userDao(): UserDao

    // 仓库的Dao
    abstract fun repoDao(): RepoDao
}
