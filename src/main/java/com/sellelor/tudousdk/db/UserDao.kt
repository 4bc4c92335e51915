package com.sellelor.tudousdk.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.tudousdk.vo.User

// 用户Dao
@Dao
interface UserDao {
    // 插入操作
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)
    // 通过login 查找user
    @Query("SELECT * FROM user WHERE login = :login")
    fun findByLogin(login: String): LiveData<User>
}
