/*
 * Room DAO for scene_table with blocking calls, where rows are selected by did and channel and
 * optionally by pos.
 */
package com.synevex.guangchun.room.scene

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SceneDao{
    //插入自定义实体类
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreset(data: SceneBean): Long

    //删除自定义实体类
    @Delete
    fun deletePreset(repos: SceneBean): Int

    //查询某一通道所有自定义位置
    @Query("SELECT * FROM scene_table  WHERE did = :did and channel = :channel")
    fun queryAllPreset(did: String,channel:Int): List<SceneBean>

    /**
     * Returns null when no row matches. Nothing makes did, channel and pos unique, so with
     * duplicates only one matching row comes back.
     */
    @Query("SELECT * FROM scene_table  WHERE did = :did and channel = :channel and pos =:pos")
    fun queryPreset(did: String,channel:Int,pos:Int): SceneBean?

    @Query("DELETE FROM scene_table  WHERE did = :did and channel IN (:list)")
    fun deletePresetList(did: String,list:List<Int>): Int

    //更新一条自定义实体类
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePreset(repos: SceneBean): Int

}
