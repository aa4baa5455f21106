/*
 * Room entity for one row of attr5_table, keyed by the device id did, which the caller must supply
 * because it is not generated; every other column is nullable and cloudStorage starts as false
 * when not given.
 */
package com.synevex.guangchun.room.attr5

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "attr5_table")
data class Attr5Bean(
    @PrimaryKey(autoGenerate = false) val did: String,
    var mac: String? = null,
    var iccid: String? = null,
    var channel: String? = null,
    var uuidpush: String? = null,
    var aiotuiedit: String? = null,
    var P6SOperations: Boolean? = null,
    var deviceinfotype: String? = null,
    /**
     * 设备CGI分支
     */
    var deviceInfoCGI: String? = null,
    /**
     * 设备是否支持联动推送能力
     */
    var supportMessage: String? = null,
    var cloudStorage: Boolean? = false
)
