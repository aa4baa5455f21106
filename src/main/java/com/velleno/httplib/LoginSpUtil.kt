/*
 * Keeps login state in the "login" preferences file through SPUtil. That file is opened on first
 * use, so SysConfig.myApp must be set before any call. Missing strings read back as "", and a
 * missing or non-numeric userId reads as 0 because it is stored as text. isAutoLogin depends only
 * on a saved non-empty password, so both clearPwdToken and removeAccount turn it off.
 */
package com.velleno.httplib

/**
 * The logged-in account: credentials for silent re-login, the session token and user id, the
 * cloud-storage token, and the first-launch flag.
 */
object LoginSpUtil {
    private val sp by lazy { SPUtil("login") }

    fun getToken() = sp.getString("token") ?: ""
    fun getUsername() = sp.getString("username") ?: ""
    fun getPassword() = sp.getString("password") ?: ""
    fun getUserId() = sp.getString("userId")?.toLongOrNull() ?: 0L
    fun getObsToken() = sp.getString("obsToken") ?: ""

    fun saveToken(token: String, userId: Long) {
        sp.putString("token", token)
        sp.putString("userId", userId.toString())
    }

    fun saveObsToken(token: String) = sp.putString("obsToken", token)

    fun saveAccount(username: String, password: String) {
        sp.putString("username", username)
        sp.putString("password", password)
    }

    /**
     * Logged out: the account name stays for the login screen.
     */
    fun clearPwdToken() {
        sp.remove("password")
        sp.remove("token")
    }

    fun removeAccount() {
        sp.remove("username")
        clearPwdToken()
    }

    /**
     * When nothing has been saved this is true, so a fresh install reports a first launch.
     */
    val isFirst get() = sp.getBoolean("first", true)
    fun isNotFirst() = !isFirst
    fun saveFirst(first: Boolean) = sp.putBoolean("first", first)

    val isAutoLogin get() = getPassword().isNotEmpty()
}
