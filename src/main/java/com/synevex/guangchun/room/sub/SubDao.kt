/*
 * Room DAO for sub_table with blocking calls. Because did is the primary key, inserting a bean for
 * an existing did replaces that row instead of adding one.
 */
package com.synevex.guangchun.room.sub

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SubDao{

    //插入自定义实体类
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSub(data: SubBean): Long

    //删除
    @Delete
    fun deleteSub(repos: SubBean): Int

    //查询全部
    @Query("SELECT * FROM sub_table ")
    fun querySub(): List<SubBean>


    //查询某一账号
    @Query("SELECT * FROM sub_table WHERE account = :account")
    fun querySubByAccount(account: String): List<SubBean>

    //根据did删除
    @Query("DELETE FROM sub_table WHERE did = :did")
    fun deleteSubByDid(did: String): Int

    /**
     * Returns null when the device has no row; at most one can exist since did is the primary key.
     */
    @Query("SELECT * FROM sub_table WHERE did = :did")
    fun querySubByDid(did: String): SubBean?

    //根据token删除
    @Query("DELETE FROM sub_table WHERE subDpsToken = :token")
    fun deleteSubByToken(token: String): Int

    //更新一条
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSub(repos: SubBean): Int

}
