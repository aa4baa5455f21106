/*
 * Room entity for one stored push notification per row of push_table.
 */
package com.synevex.guangchun.room.push

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Timestamps are text, so SQL comparing or ordering by time works lexicographically; id stays null
 * until insert generates it.
 */
@Entity(tableName = "push_table")
data class PushBean(
    val account: String,
    val did:String,//摄像头id
    val channel:String,//通道号
    val time:String,//时间戳
    val event:String,//事件
    val show:String,//推送的内容
    val count:String?,
    val startTime:String?,
    val endTime:String?,
    val otherTime:String?,
    var isRead:Boolean = false,
    val url:String ?= null,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
