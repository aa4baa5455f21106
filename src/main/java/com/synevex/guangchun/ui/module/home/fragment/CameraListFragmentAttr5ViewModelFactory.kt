/*
 * Builds an Attr5ViewModel directly through the application-scoped AndroidViewModelFactory, so
 * each call creates a new instance held by no ViewModelStore.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.ViewModelProvider

import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.velleno.httplib.base.SysConfig

object CameraListFragmentAttr5ViewModelFactory: () -> Attr5ViewModel {
    override fun invoke(): Attr5ViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp).create(Attr5ViewModel::class.java)
    }
}
