/*
 * Plain class, so equality is by reference; toString quotes only message.
 */
package com.synevex.guangchun.net.data

class BindSimBean(val errorCode: Int, val message: String) {

    override fun toString(): String {
        return "BindSimBean(errorCode=$errorCode, message='$message')"
    }
}
