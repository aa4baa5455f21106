/*
 * Builds a SimViewModel through the application-level AndroidViewModelFactory, so each call
 * creates a new instance that is not held by any ViewModelStore.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.ui.viewmodel.SimViewModel
import com.velleno.httplib.base.SysConfig

    internal object SimViewModelProvider : () -> SimViewModel {
        override fun invoke(): SimViewModel {
            return ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp).create(SimViewModel::class.java)
        }
    }
