/*
 * Builds an UpgradeViewModel with the platform's AndroidViewModelFactory bound to the application
 * in SysConfig.myApp. Each call creates a new instance, not a scoped one.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.ui.viewmodel.UpgradeViewModel
import com.velleno.httplib.base.SysConfig

internal object UpgradeViewModelInitializer : () -> UpgradeViewModel {

    override fun invoke(): UpgradeViewModel {
        val factory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp)
        return factory.create(UpgradeViewModel::class.java)
    }

}
