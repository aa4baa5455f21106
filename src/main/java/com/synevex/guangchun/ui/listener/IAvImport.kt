package com.synevex.guangchun.ui.listener

import android.graphics.Bitmap

import com.welteren.gcd10000.core.P2PInterface.IAVListener

/**
 * Empty defaults for every IAVListener callback, so a subclass overrides only the ones it needs;
 * any callback left alone is dropped silently.
 */
abstract class IAvImport: IAVListener {
    override fun updateAVInfo(p0: String?, p1: Int, p2: Int, p3: Int, p4: String?) {

    }

    override fun updateMoreVFrame(p0: String?, p1: Int, p2: Bitmap?) {

    }

    override fun updateMoreDataAVInfo(p0: String?, p1: Int, p2: ByteArray?, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {

    }

    override fun updateMoreDataAVInfoDate(p0: String?, p1: Int, p2: Int, p3: Byte) {

    }

    override fun updateMoreYUVFrame(p0: String?, p1: Int, p2: ByteArray?, p3: Int, p4: Int, p5: Int, p6: String?) {

    }
}
