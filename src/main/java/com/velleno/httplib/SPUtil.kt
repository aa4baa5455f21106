/*
 * Wraps one private SharedPreferences file, opened from SysConfig.myApp when the object is built.
 * Writes use apply, so memory updates at once and the disk write happens asynchronously. getString
 * returns null for a missing key, and callers supply the defaults for the other types.
 */
package com.velleno.httplib

import android.content.Context
import com.velleno.httplib.base.SysConfig

/**
 * SharedPreferences file by name, on the application context.
 */
class SPUtil(name: String) {
    private val sp = SysConfig.myApp.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun getString(key: String): String? = sp.getString(key, null)
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun getInt(key: String, def: Int) = sp.getInt(key, def)
    fun remove(key: String) = sp.edit().remove(key).apply()
}
