/*
 * Holds two strings; the explicit toString wraps each value in quotes, unlike the generated one.
 */
package com.synevex.guangchun.net.data

data class AddEncryptBean (val encrypt: String, val id: String){
    override fun toString(): String {
        return "AddEncryptBean(encrypt='$encrypt', id='$id')"
    }
}
