/*
 * Room data-access interface for push_table whose methods are blocking and each run one SQL
 * statement. Lookups are keyed by did and compare time as text, so paging and newer-than checks
 * need timestamps of equal length.
 */
package com.synevex.guangchun.room.push

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Insert uses REPLACE, so a bean carrying an existing id overwrites that row, while a null id adds
 * a new one.
 */
@Dao
interface PushDao{
    //插入自定义实体类
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPush(data: PushBean): Long

    //删除
    @Delete
    fun deletePush(repos: PushBean): Int

    //查询某一设备
    @Query("SELECT * FROM push_table WHERE did = :did ORDER BY time DESC")
    fun queryPushByDid(did: String): List<PushBean>

    //查询某一设备
    @Query("SELECT * FROM push_table WHERE did = :did and time < :time ORDER BY time DESC limit 50")
    fun queryPushByDid(did: String,time:String): List<PushBean>

    /**
     * Returns rows of every device and account in no guaranteed order, since there is no ORDER BY.
     */
    @Query("SELECT * FROM push_table ")
    fun findAll(): List<PushBean>

    //查询最新的事件
    @Query("SELECT * FROM push_table WHERE did = :did and event = :event and time > :time ORDER BY time DESC limit 1")
    fun queryPushByDidAndEvent(did: String,event:String,time: String): List<PushBean>

    //查询最新的事件
    @Query("SELECT * FROM push_table WHERE did = :did and (event = :event1 or event = :event2) and time > :time ORDER BY time DESC limit 1")
    fun queryPushByDidAndEventTwo(did: String,event1:String,event2:String,time: String): List<PushBean>

    //查询某一时间之前的事件
    @Query("SELECT * FROM push_table WHERE did = :did and time < :time ORDER BY time DESC ")
    fun queryPushByDidAndTime(did: String,time: String): List<PushBean>

    //根据设备删除
    @Query("DELETE FROM push_table WHERE did = :did")
    fun deletePush(did: String): Int


    //查询某一设备未读消息
    @Query("SELECT * FROM push_table WHERE did = :did and isRead = 0 ")
    fun findAllUnRead(did: String): List<PushBean>

    /**
     * Marks read only rows matching device, event and the exact time string, returning the number
     * changed, zero when none match.
     */
    @Query("update push_table set isRead = 1 where did =:did and event =:event and time = :time ")
    fun updateAllReadByEventTime(did:String,time:String,event:String):Int

    /**
     * Like the method above but ignores event, so every event on the device sharing that time is
     * marked read.
     */
    @Query("update push_table set isRead = 1 where did =:did and time = :time ")
    fun updateAllReadByTime(did:String,time:String):Int

    //更新一条
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePush(repos: PushBean): Int
}
