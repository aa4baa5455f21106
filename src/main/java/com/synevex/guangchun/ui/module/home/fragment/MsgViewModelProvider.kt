/*
 * Builds a MsgViewModel through the application-level AndroidViewModelFactory, so each call
 * creates a new instance that is not held by any ViewModelStore.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.ui.viewmodel.MsgViewModel
import com.velleno.httplib.base.SysConfig

    internal object MsgViewModelProvider : () -> MsgViewModel {
        override fun invoke(): MsgViewModel {
            return ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp).create(MsgViewModel::class.java)
        }
    }
