/*
 * A base ViewModel that runs network calls in viewModelScope, turns their result or exception into
 * a ReposType, and publishes it through LiveData. execHttp resets the retry counter and maps
 * exceptions to ReposType values. Inside it, execToken runs the block; on a TokenException with
 * stored credentials it logs in again silently and reruns the block. It calls reObsLogin for code
 * 401 and reLogin for any other code. The reTokenIndex field is shared by these recursive retries
 * and limits them. Subclasses supply the error-code mapping and both login calls.
 */
package com.velleno.httplib

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velleno.httplib.base.HttpLog
import com.velleno.httplib.http.ReposType
import com.velleno.httplib.http.exception.ApiException
import com.velleno.httplib.http.exception.NoDataException
import com.velleno.httplib.http.exception.TokenException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class GsonViewModel : ViewModel(), LifecycleObserver {
    open val tag: String = "GsonViewModel"
    private var reTokenIndex = 0
    fun log(msg: String) {
        HttpLog.log(tag, msg)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic arguments of the reified T, so a type
     * such as List<User> parses into typed elements.
     */
    inline fun <reified T> toBean(json: String): T {
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    fun <T> netRequest(
        state: MutableLiveData<ReposType>,
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ) = viewModelScope.launch {
        // The data is set on Main before the state: an observer of the state reads it even when
        // the request finished before this coroutine first suspended.
        val type = execHttp { block().let { withContext(Dispatchers.Main) { data.value = it } } }
        withContext(Dispatchers.Main) {
            state.value = type
        }

    }

    /**
     * 自定义解析返回值
     */
    fun <T> netRequest(
        state: MutableLiveData<ReposType>,
        run: (T) -> Unit,
        block: suspend CoroutineScope.() -> T
    ) = viewModelScope.launch {
        // run executes on the IO context inside execHttp, so the state is posted with postValue
        // rather than assigned.
        val type = execHttp { run(block()) }
        log("netRequest:$type")
        state.postValue(type)
    }

    fun <T> netNoRequest(
        run: (T) -> Unit,
        block: suspend CoroutineScope.() -> T
    ) = viewModelScope.launch {
        execHttp { run(block()) }
    }

    suspend fun <T> execHttp(block: suspend CoroutineScope.() -> T): ReposType {
        // Gives each request a fresh budget of three re-login attempts.
        reTokenIndex = 0
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                execToken {
                    block()
                }
                // Reached only if the block, including any re-login retries, finished without
                // throwing.
                ReposType.ReposSuccess
            } catch (e: TokenException) {
                HttpLog.log("CloudStorage", "TokenException:401")
                ReposType.TokenError(e.code)
            } catch (e: ApiException) {
                HttpLog.log("CloudStorage", "ApiException:")
                ReposType.ApiError(e.code, getErrorInfo(e.code))
            } catch (e: NoDataException) {
                HttpLog.log("CloudStorage", "NoDataException:")
                ReposType.NoData
            } catch (e: Exception) {
                HttpLog.log("CloudStorage", "Exception:${e.message}")
                ReposType.NetError(e.message)
            }
        }
    }

    /**
     * 错误码转换
     */
    abstract fun getErrorInfo(code: Int): Int

    /**
     * 重新登录操作
     */
    abstract suspend fun reLogin(username: String, password: String): LoginBean?
    /**
     * 重新登录操作
     */
    abstract suspend fun reObsLogin(username: String, password: String)

    private suspend fun <T> execToken(block: suspend CoroutineScope.() -> T) {
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                block()
            } catch (e: TokenException) {
                log("TokenException")
                //尝试静默登录
                val username = LoginSpUtil.getUsername()
                val password = LoginSpUtil.getPassword()
                // Silent login needs both stored values; otherwise the original exception
                // propagates and execHttp reports TokenError.
                if (username.isEmpty() || password.isEmpty()) {
                    throw e
                } else {
                    when(e.code){
                        401 -> requestObsToken(username, password, e, block)
                        else -> requestToken(username, password, e, block)
                    }

                }

            }
        }
    }

    private suspend fun <T> requestToken(
        username: String,
        password: String,
        e: TokenException,
        block: suspend CoroutineScope.() -> T
    ) {
        // Post-increment: the values 0, 1 and 2 pass, and the fourth attempt, seeing 3, rethrows.
        // The 401 branch shares this counter, so both branches together get three re-logins.
        if (reTokenIndex++ >= 3) {
            log("三次错误")
            reTokenIndex = 0
            throw e
        }
        try {
            val loginBean = reLogin(username, password)
            if(loginBean!=null){
                // A null bean leaves the saved token unchanged, yet the block is still retried.
                LoginSpUtil.saveToken(loginBean.token, loginBean.userId)
            }
        } catch (ex: Exception) {
            // A failed login is swallowed; after a 3 s pause the block is retried anyway, and a
            // new TokenException uses up another attempt.
            delay(3000)
        }
        // Recursive retry: if the block throws another TokenException, execution comes back here
        // with the counter already incremented.
        execToken(block)
    }

    private suspend fun <T> requestObsToken(
        username: String,
        password: String,
        e: TokenException,
        block: suspend CoroutineScope.() -> T
    ) {
        if (reTokenIndex++ >= 3) {
            log("三次错误")
            reTokenIndex = 0
            throw e
        }
        try {
            reObsLogin(username, password)
        } catch (ex: Exception) {
            delay(3000)
        }
        // Same recursive retry as the non-401 branch, limited by the same counter.
        execToken(block)
    }

}
