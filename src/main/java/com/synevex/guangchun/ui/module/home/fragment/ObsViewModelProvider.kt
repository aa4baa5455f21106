/*
 * Builds an ObsViewModel through the application-level AndroidViewModelFactory, so each call
 * creates a new instance that is not held by any ViewModelStore.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.velleno.httplib.base.SysConfig

    internal object ObsViewModelProvider : () -> ObsViewModel {
        override fun invoke(): ObsViewModel {
            return ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp).create(ObsViewModel::class.java)
        }
    }
