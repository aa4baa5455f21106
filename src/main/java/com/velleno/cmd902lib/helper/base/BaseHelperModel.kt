/*
 * Base ViewModel that runs device command blocks in viewModelScope on the IO dispatcher and turns
 * each outcome into a result code. Each exec method launches a coroutine, runs the supplied
 * suspend block, and reports either its value or a code: 30003 for OfflineException and
 * CmdConstant.Result.FAILED for any other exception. XML commands also go through
 * handlerErrorResult, which maps fixed reply strings to codes before parsing. Pending work is
 * cancelled along with viewModelScope when the ViewModel is cleared.
 */
package com.velleno.cmd902lib.helper.base

import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.cmd.OfflineException
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.func.CmdLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cmd类的viewModel基类
 * 职责：
 * 1、简化cmd指令执行流程；
 */
open class BaseHelperModel: ViewModel(), LifecycleObserver {
    lateinit var mCmdHandler: Handler
    lateinit var mCmdManager: CmdManager
    /**
     * Subclasses override this to label their lines in CmdLog output.
     */
    open val tag: String = "ViewModel"

    fun logi(msg: Any?) {
        CmdLog.log(tag, "$msg")
    }

    fun logv(msg: Any?) {
        CmdLog.log(tag, "$msg", CmdLog.Leve.V)
    }

    /**
     * 执行返回状态码的指令
     * @param liveData      cmd指令结果返回[LiveData]
     * @param cmdRun        命令执行块
     */
    fun execStateTask(liveData: MutableLiveData<Int>, cmdRun: suspend () -> Int) {
        viewModelScope.launch {
            // postValue is used below because this block runs on an IO thread, where setValue
            // would not be allowed.
            withContext(Dispatchers.IO) {
                try {
                    // OfflineException must stay caught before Exception, or offline devices would
                    // report FAILED instead of 30003.
                    liveData.postValue(cmdRun())
                } catch (offlineException: OfflineException) {
                    //设备离线
                    liveData.postValue(30003)
                } catch (e: Exception) {
                    //异常抛出
                    liveData.postValue(CmdConstant.Result.FAILED)
                }
            }
        }
    }

    /**
     * 执行返回数据bean的指令
     * @param cmdRun        命令执行块
     * @param beanRun       bean回调块
     */
    fun <T> execBeanTask(cmdRun: suspend () -> T?, beanRun: (T?, Int) -> Unit) {
        // beanRun is called on the IO thread, so callers must switch threads before touching UI.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Any success reports CmdConstant.Result.SUCCESS, even when cmdRun returns
                    // null.
                    beanRun(cmdRun(), CmdConstant.Result.SUCCESS)
                } catch (offlineException: OfflineException) {
                    //设备离线
                    beanRun(null, 30003)
                } catch (e: Exception) {
                    //异常抛出
                    beanRun(null, CmdConstant.Result.FAILED)
                }
            }
        }
    }

    /**
     * 执行返回xml的指令
     * @param did           设备did
     * @param liveData      cmd指令结果返回[LiveData]
     * @param cmdRun        命令执行块
     * @param parseRun      结果回调块，将结果xml内容解析为泛型
     */
    fun <T> execXmlTask(did: String,
                        liveData: MutableLiveData<BaseDidResult<T>>,
                        cmdRun: suspend () -> String?,
                        parseRun: (String) -> T?)
    {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val xml = cmdRun()
                    // Errors thrown by parseRun are caught inside handlerErrorResult and posted as
                    // 30004, so the FAILED branch below only sees failures from cmdRun itself.
                    handlerErrorResult(liveData, xml) {
                        liveData.postValue(BaseDidResult(
                            CmdConstant.Result.SUCCESS,
                            parseRun(it),
                            did
                        ))
                    }
                } catch (offlineException: OfflineException) {
                    //设备离线
                    liveData.postValue(BaseDidResult(30003, null, did))
                } catch (e: Exception) {
                    //异常抛出
                    liveData.postValue(BaseDidResult(CmdConstant.Result.FAILED, null, did))
                }
            }
        }
    }

    /**
     * Checks the raw reply for a null value or a known status word before running block; only
     * other text reaches the parser.
     */
    suspend fun <T> handlerErrorResult(liveData: MutableLiveData<BaseDidResult<T>>,
                                       xml: String?,
                                       block: suspend (xml: String) -> Unit)
    {
        if (xml == null) {
            //异常抛出
            liveData.postValue(BaseDidResult(CmdConstant.Result.FAILED, null, ""))
            return
        }
        // Matching is exact and case-sensitive, so "timeout" or a reply with extra spaces goes on
        // to block as XML.
        when(xml) {
            "LOW_POWER" -> {
                //低电量
                liveData.postValue(BaseDidResult(30008, null, ""))
            }
            "TIMEOUT" -> {
                //设备超时
                liveData.postValue(BaseDidResult(CmdConstant.Result.TIMEOUT, null, ""))
            }
            "FAILED" -> {
                //设备返回结果为false
                liveData.postValue(BaseDidResult(CmdConstant.Result.FAILED, null, ""))
            }
            else -> {
                //解析错误
                try {
                    // For example, "<r/>" reaches block here, and if parsing it throws, the catch
                    // posts 30004 instead of a parsed value.
                    block(xml)
                } catch (parseException : Exception) {
                    liveData.postValue(BaseDidResult(30004, null, ""))
                }
            }
        }
    }
}
