/*
 * Adapts a (Boolean) -> Unit lambda to CompoundButton.OnCheckedChangeListener, passing on only the
 * new checked state and ignoring which button changed.
 */
package com.synevex.guangchun.base

import android.widget.CompoundButton

class CheckBoxOnCheckChangedValidListener(private val run: (Boolean) -> Unit) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        run.invoke(isChecked)
    }
}
