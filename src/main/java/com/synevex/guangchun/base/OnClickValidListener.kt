/*
 * Sends every click through ClickUtil.clickValid, so run fires only when the shared debounce gap
 * for its type has passed.
 */
package com.synevex.guangchun.base

import android.view.View

class OnClickValidListener(private val run: (View) -> Unit, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickUtil.clickValid(v, run, type)
    }
}
