/*
 * Base activity that gives a connected screen one typed view model, held in the activity's
 * ViewModelStore, plus optional extra view models bound to its lifecycle. The view model is in
 * place before super.onCreate runs. setUpView then calls appObserver, otherObserver, initListener
 * and initData in that order. onDestroy hides the loading dialog and unregisters the observers
 * before the parent's teardown.
 */
package com.synevex.guangchun.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

abstract class BaseConnViewModelActivity<ViewModel : BaseAppViewModel> :
    BaseConnectActivity() {
    lateinit var viewModel: ViewModel
        protected set

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(providerVMClass())
        lifecycle.addObserver(viewModel)
        val otherViewModel = otherViewModel()
        if (otherViewModel != null) {
            for (baseAppViewModel in otherViewModel) {
                lifecycle.addObserver(baseAppViewModel)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModel is already set if the parent's onCreate reaches
        // setUpView or another hook that reads it.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun setUpView() {
        appObserver()
        otherObserver()
        initListener()
        initData()
    }

    override fun setUpListeners() {
    }

    open fun initData() {
    }

    abstract fun initListener()

    abstract fun providerVMClass(): Class<ViewModel>
    abstract fun appObserver()

    open fun otherObserver() {}

    open fun otherViewModel(): List<BaseAppViewModel>? = null


    override fun onDestroy() {
        hideLoadingDialog()
        lifecycle.removeObserver(viewModel)
        val otherViewModel = otherViewModel()
        if (otherViewModel != null) {
            for (baseAppViewModel in otherViewModel) {
                lifecycle.removeObserver(baseAppViewModel)
            }
        }
        super.onDestroy()

    }
}
