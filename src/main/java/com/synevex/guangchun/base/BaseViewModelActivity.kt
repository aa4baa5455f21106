/*
 * Base activity that gets its ViewModel from the class returned by providerVMClass through the
 * Android factory. It registers that model, and any extra models from otherViewModel, as lifecycle
 * observers and removes them again in onDestroy. setUpView then runs appObserver, initListener and
 * initData in that order.
 */
package com.synevex.guangchun.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle

abstract class BaseViewModelActivity<ViewModel : BaseAppViewModel> : BaseKtActivity() {

    lateinit var viewModel: ViewModel
        protected set

    private fun initViewModel() {
        val c = providerVMClass()
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(c)
        // The ViewModel class must implement LifecycleObserver, or this cast throws.
        lifecycle.addObserver(viewModel as LifecycleObserver)

        otherViewModel()?.forEach {
            lifecycle.addObserver(it as LifecycleObserver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModel is assigned before any superclass setup can
        // read it.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun setUpListeners() {}

    override fun setUpView() {
        appObserver()
        initListener()
        initData()
    }

    open fun initData() {}

    abstract fun providerVMClass(): Class<ViewModel>

    open fun otherViewModel(): List<BaseAppViewModel>? {
        return null
    }

    abstract fun appObserver()

    abstract fun initListener()

    override fun onDestroy() {
        hideLoadingDialog()
        lifecycle.removeObserver(viewModel as LifecycleObserver)
        // otherViewModel is called again here, so it should return the same instances as at
        // creation for the removals to match.
        otherViewModel()?.forEach {
            lifecycle.removeObserver(it as LifecycleObserver)
        }
        super.onDestroy()
    }
}
