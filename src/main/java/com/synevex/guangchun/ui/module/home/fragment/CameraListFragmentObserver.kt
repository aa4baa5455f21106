/*
 * Wraps a plain function as a lifecycle Observer, passing each changed value to it unchanged.
 */
package com.synevex.guangchun.ui.module.home.fragment

import androidx.lifecycle.Observer

    internal class CameraListFragmentObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            function(t)
        }
    }
