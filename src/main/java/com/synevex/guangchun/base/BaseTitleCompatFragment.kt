/*
 * Extends BaseCompatFragment with an abstract getTitle that each subclass must supply as an Int.
 */
package com.synevex.guangchun.base

abstract class BaseTitleCompatFragment<ViewModel: BaseAppViewModel> : BaseCompatFragment<ViewModel>() {

    abstract fun getTitle(): Int
}
