/*
 * Room entity for scene_table, tying image data to a device, channel and pos, with id generated on
 * insert.
 */
package com.synevex.guangchun.room.scene

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scene_table")
data class SceneBean(
        val did:String,//摄像头id
        val channel:Int,//通道号
        var pos:Int,
        var imageData:String,
        @PrimaryKey(autoGenerate = true) var id: Long? = null,
        )
