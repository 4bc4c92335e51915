/*
 * Reads and writes repositories, contributors and cached repository search results in Room. Query
 * methods returning LiveData emit again whenever their tables change. findSearchResult and the
 * insert methods run on the calling thread. loadOrdered wraps the protected id query so that
 * repositories come back in the caller's id order instead of the database's order.
 */
package com.sellelor.tudousdk.db

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.tudousdk.vo.Contributor
import com.sellelor.tudousdk.vo.Repo
import com.sellelor.tudousdk.vo.RepoSearchResult
import java.util.Collections

// 仓库的Dao
@Dao
abstract class RepoDao {

    @Query("SELECT * FROM repo WHERE owner_login = :owner AND name = :name")
    abstract fun load(owner: String, name: String): LiveData<Repo>

    // 加载贡献者们
    @Query("SELECT * FROM contributor WHERE repo_name = :name AND repo_owner = :owner ORDER BY contributions DESC")
    abstract fun loadContributors(owner: String, name: String): LiveData<List<Contributor>>

    // 加载指定仓库的仓库 倒叙排列
    @Query("SELECT * FROM repo WHERE owner_login = :owner ORDER BY stargazers_count DESC")
    abstract fun loadRepositories(owner: String): LiveData<List<Repo>>

    /**
     * With REPLACE, a repository with an existing primary key overwrites the stored row instead of
     * failing, so fetching repositories again refreshes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRepos(repos: List<Repo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContributors(contributors: List<Contributor>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg repos: Repo)

    // 搜索
    @Query("SELECT * FROM repo_search_result WHERE query = :query")
    abstract fun search(query: String): LiveData<RepoSearchResult>

    // 通过查询查找搜索结果
    @Query("SELECT * FROM repo_search_result WHERE query = :query")
    abstract fun findSearchResult(query: String): RepoSearchResult?

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(result: RepoSearchResult)

    // 通过id 加载
    @Query("SELECT * FROM repo WHERE id in (:repoIds)")
    protected abstract fun loadById(repoIds: List<Int>): LiveData<List<Repo>>

    // 通过指定id进行排序
    fun loadOrdered(repoIds: List<Int>): LiveData<List<Repo>> {
        // Maps each repo id to its position in repoIds: [42, 7] stores 42->0 and 7->1. A duplicate
        // id keeps its last index.
        val order = SparseIntArray()
        repoIds.withIndex().forEach {
            order.put(it.value, it.index)
        }
        // Each emission is sorted in place on the list Room delivers, by comparing stored
        // positions, so rows come back in the order given by repoIds.
        return Transformations.map(loadById(repoIds)) { repositories ->
            Collections.sort(repositories) { r1, r2 ->
                val pos1 = order.get(r1.id)
                val pos2 = order.get(r2.id)
                pos1 - pos2
            }
            repositories
        }
    }

    // 仓库不存在时创建
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun createRepoIfNotExists(repo: Repo): Long

}
