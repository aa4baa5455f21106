/*
 * Base fragment that pairs a screen with one typed view model and turns command and network
 * results into centred toasts. onCreate builds the view model from providerVMClass and registers
 * it, along with any extras from otherViewModel, as lifecycle observers. onViewCreated then calls
 * appObserver and otherObserver so subclasses can subscribe, and destroyView unregisters the
 * observers again. The helpers read CmdConstant result codes or ReposType outcomes and show a
 * message. They run the given callback only on success, and for network results also on NoData.
 */
package com.synevex.guangchun.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.R
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType

abstract class BaseCompatFragment<ViewModel : BaseAppViewModel> : BaseKtFragment() {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     * Only subclasses may replace it.
     */
    lateinit var viewModel: ViewModel
        protected set

    /**
     *显示已修改状态toast
     *
     */
    protected fun showModifyStateToast(state: Int, run: () -> Unit = {}) {
        showCenterToast(
            this,
            when (state) {
                CmdConstant.Result.SUCCESS -> R.string.set_success
                CmdConstant.Result.FAILED -> R.string.set_failed
                else -> {
                    R.string.request_timeout
                }
            }
        )
        if (state == CmdConstant.Result.SUCCESS) {
            run()
        }
    }


    /**
     *显示已设置状态toast
     *
     */
    protected fun showSettingStateToast(state: Int, run: () -> Unit = {}) {
        showCenterToast(
            this,
            when (state) {
                CmdConstant.Result.SUCCESS -> R.string.set_success
                CmdConstant.Result.FAILED -> R.string.set_failed
                30003 -> R.string.device_offline_tips
                else -> R.string.request_timeout
            }
        )
        if (state == CmdConstant.Result.SUCCESS) {
            run()
        }
    }
    /**
     * Extra view models tied to this fragment's lifecycle. It is called again in destroyView, so
     * it should return the same instances for removeObserver to detach them.
     */
    open fun otherViewModel():List<BaseAppViewModel>?=null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appObserver()
        otherObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // AndroidViewModelFactory.create builds a new instance on each call instead of fetching
        // one from a ViewModelStore. Each onCreate therefore gets its own view model, built with
        // the application in SysConfig.myApp.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp)
            .create(providerVMClass())
        lifecycle.addObserver(viewModel)
        val otherViewModel = otherViewModel()
        if (otherViewModel != null) {
            for (baseAppViewModel in otherViewModel) {
                lifecycle.addObserver(baseAppViewModel)
            }
        }

    }
    abstract fun providerVMClass(): Class<ViewModel>
    abstract fun appObserver()
    open fun otherObserver() {}

    override fun destroyView() {
        lifecycle.removeObserver(viewModel)
        val otherViewModel = otherViewModel()
        if (otherViewModel != null) {
            for (baseAppViewModel in otherViewModel) {
                lifecycle.removeObserver(baseAppViewModel)
            }
        }
    }

    /**
     * Shorthand that uses request_failed as the network-error message.
     */
    fun handleReposType(it: ReposType, onResult: () -> Unit) {
        handleReposType(it, R.string.request_failed, onResult)
    }

    /**
     * Dispatches on the result type. ReposSuccess and NoData run onResult. TokenError shows
     * token_null_error for 2308, token_timeout_error for 2309 and token_failed_error for anything
     * else. ApiError shows the server's msg, TimeOut shows request_timeout, and NetError shows
     * error. Any other type does nothing and never calls onResult.
     */
    fun handleReposType(it: ReposType, error: Int, onResult: () -> Unit) {

        if (it is ReposType.TokenError) {
            val token = when (it.code) {
                2308 -> R.string.token_null_error
                2309 -> R.string.token_timeout_error
                else -> R.string.token_failed_error
            }
            showCenterToast(this, token)

        } else if (it is ReposType.ReposSuccess) {
            onResult()
        } else if (it is ReposType.ApiError) {
            showCenterToast(this, it.msg)
        } else if (it is ReposType.NoData) {
            onResult()
        } else if (it is ReposType.TimeOut) {
            showCenterToast(this, R.string.request_timeout)
        } else if (it is ReposType.NetError) {
            showCenterToast(this, error)
        }
    }

    /**
     * Only TIMEOUT and 30003 get their own text. Every other result, SUCCESS included, shows
     * get_failed, so call this only for failures.
     */
    fun showFailedToast(it: BaseDidResult<*>) {
        when (it.result) {
            CmdConstant.Result.TIMEOUT -> showCenterToast(this, R.string.request_timeout)
            30003 -> showCenterToast(this, R.string.device_offline_tips)
            else -> showCenterToast(this, R.string.get_failed)
        }
    }
}
