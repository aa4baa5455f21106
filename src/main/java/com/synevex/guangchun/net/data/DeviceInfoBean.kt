/*
 * Describes one device by did and id, with alias, user credentials, type and optional token, host,
 * share count, creation time and encrypt data.
 */
package com.synevex.guangchun.net.data

import com.google.gson.annotations.JsonAdapter

data class DeviceInfoBean(
    var alias: String,
    val attr1: String?,
    val attr2: String?,
    val attr3: String?,
    @JsonAdapter(StringTypeAdapter::class)
    val attr5: String?,
    val did: String,
    var pwd: String,
    var dtype: String,
    val id: String,
    var username: String,
    var token: String? = null,
    val host: String? = null,
    var shareNumber: Int = 0,
    var createTime: String? = null,
    var encrypt: String? = null
) {

    /**
     * Shorter constructor: attr2 and attr5 become null, dtype becomes an empty string, and token,
     * host, shareNumber, createTime and encrypt keep their defaults.
     */
    constructor(
        alias: String,
        attr1: String?,
        attr3: String?,
        did: String,
        pwd: String,
        id: String,
        username: String
    ) : this(alias, attr1, null, attr3, null, did, pwd, "", id, username)

    /**
     * Lists every property by name, quoting only the non-null String ones.
     */
    override fun toString(): String {
        return "DeviceInfoBean(alias='$alias', attr1=$attr1, attr2=$attr2, attr3=$attr3, attr5=$attr5, " +
                "did='$did', pwd='$pwd', dtype='$dtype', id='$id', username='$username', token=$token, " +
                "host=$host, shareNumber=$shareNumber, createTime=$createTime, encrypt=$encrypt)"
    }
}
