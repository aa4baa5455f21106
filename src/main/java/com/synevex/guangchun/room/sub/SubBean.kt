/*
 * Room entity with one row per did, the primary key, holding the account plus token and flag
 * fields used for push.
 */
package com.synevex.guangchun.room.sub

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 推送相关
 */
@Entity(tableName = "sub_table")
data class SubBean(
    @PrimaryKey val did: String,
    val account: String,
    val uuid: String = "",
    var dpsSub: Boolean = false,//dps推送
    var subKey: String = "",
    var subDpsToken: String = "",
    var subBrandToken: String = "",
    var brand:String ?= null,
) {
    /**
     * Writes all eight properties in declaration order, quoting strings and showing brand as null
     * when unset.
     */
    override fun toString(): String {
        return "SubBean(did='$did', account='$account', uuid='$uuid', dpsSub=$dpsSub, subKey='$subKey', subDpsToken='$subDpsToken', subBrandToken='$subBrandToken', brand=$brand)"
    }
}
