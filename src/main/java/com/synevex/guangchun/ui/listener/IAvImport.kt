/*
 * Supplies empty default implementations of the IAVListener callbacks, so a subclass overrides
 * only the audio/video updates it needs and the rest do nothing.
 */
package com.synevex.guangchun.ui.listener

import android.graphics.Bitmap

import com.welteren.gcd10000.core.P2PInterface.IAVListener

/**
 * Abstract, so callers extend it, usually as an object or subclass, rather than registering it
 * directly.
 */
abstract class IAvImport: IAVListener {
    override fun updateAVInfo(did: String?, channel: Int, codecId: Int, type: Int, name: String?) {

    }

    override fun updateMoreVFrame(did: String?, channel: Int, bitmap: Bitmap?) {

    }

    override fun updateMoreDataAVInfo(did: String?, channel: Int, rgbBuffer: ByteArray?, len: Int, retValue: Int, width: Int, height: Int, type: Int, timestamp: Int) {

    }

    override fun updateMoreDataAVInfoDate(did: String?, channel: Int, timestampSec: Int, frameType: Byte) {

    }

    override fun updateMoreYUVFrame(did: String?, channel: Int, yuvData: ByteArray?, width: Int, height: Int, pcmLen: Int, playBackName: String?) {

    }
}
