/*
 * Stores push tokens for five providers (dps, hw, vivo, mi, oppo) and per-device account strings
 * through a lazily created SPUtil named "sub". Each token has its own fixed key with save, get and
 * remove methods. Accounts are keyed by the device id itself.
 */
package com.synevex.guangchun.utils.share_pre

import com.velleno.httplib.SPUtil

object SubSpUtil {

    private val spUtil by lazy { SPUtil(SP_NAME) }

    private const val SP_NAME = "sub"
    private const val KEY_VIVO_TOKEN = "vivo_token"
    private const val KEY_MI_TOKEN = "mi_token"
    private const val KEY_OPPO_TOKEN = "oppo_token"
    private const val KEY_HW_TOKEN = "hw_token"
    private const val KEY_DPS_TOKEN = "dps_token"

    private const val KEY_SUB = "key_sub"

    fun saveDpsToken(token: String) {
        spUtil.putString(KEY_DPS_TOKEN, token)
    }
    fun saveHwToken(token: String) {
        spUtil.putString(KEY_HW_TOKEN, token)
    }
    fun saveVivoToken(token: String) {
        spUtil.putString(KEY_VIVO_TOKEN, token)
    }
    fun saveMiToken(token: String) {
        spUtil.putString(KEY_MI_TOKEN, token)
    }
    fun saveOppoToken(token: String) {
        spUtil.putString(KEY_OPPO_TOKEN, token)
    }
    fun removeDpsToken() {
        spUtil.remove(KEY_DPS_TOKEN)
    }
    fun removeHwToken() {
        spUtil.remove(KEY_HW_TOKEN)
    }
    fun removeVivoToken() {
        spUtil.remove(KEY_VIVO_TOKEN)
    }
    fun removeMiToken() {
        spUtil.remove(KEY_MI_TOKEN)
    }
    fun removeOppoToken() {
        spUtil.remove(KEY_OPPO_TOKEN)
    }
    /**
     * Removes only the five token keys; accounts saved with saveAccount stay in place.
     */
    fun clear() {
        removeDpsToken()
        removeHwToken()
        removeMiToken()
        removeVivoToken()
        removeOppoToken()
    }
    /**
     * The String? return type lets this and the other token getters give null for a token that was
     * never saved.
     */
    fun getDpsToken(): String? {
        return spUtil.getString(KEY_DPS_TOKEN)
    }
    fun getHwToken(): String? {
        return spUtil.getString(KEY_HW_TOKEN)
    }
    fun getMiToken(): String? {
        return spUtil.getString(KEY_MI_TOKEN)
    }
    fun getVivoToken(): String? {
        return spUtil.getString(KEY_VIVO_TOKEN)
    }
    fun getOppoToken(): String? {
        return spUtil.getString(KEY_OPPO_TOKEN)
    }


    /**
     * The did is used as the key with no prefix, so it shares one key space with the token keys;
     * for example, a did of "hw_token" would read and overwrite the hw token.
     */
    fun saveAccount(did: String, account: String) {
        spUtil.putString(did, account)
    }
    fun getAccount(did: String): String? {
       return spUtil.getString(did)
    }


}
