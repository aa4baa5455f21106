/*
 * Encodes 16-bit PCM to μ-law with G711UCodec and decodes it back. The test pins exact codes for
 * four samples and bounds the error for the rest.
 */
package com.synevex.guangchun.utils

import com.synevex.guangchun.utils.record_audio.G711UCodec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

class G711UCodecTest {
    /**
     * Packs each sample as two little-endian bytes, low byte first: -1 becomes FF FF and 32767
     * becomes FF 7F.
     */
    private fun pcm(vararg samples: Int) = ByteArray(samples.size * 2) { (samples[it / 2] shr (8 * (it % 2))).toByte() }

    @Test
    fun knownCodesAndRoundTrip() {
        val codec = G711UCodec()
        // G.711 table values: 0 -> 0xFF, -1 -> 0x7F, full scale -> 0x80 / 0x00
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0x7F, 0x80.toByte(), 0x00), codec.fromPCM(pcm(0, -1, 32767, -32768)))
        val samples = intArrayOf(0, 100, -100, 1000, -5000, 12345, -32000)
        val back = codec.toPCM(codec.fromPCM(pcm(*samples)))
        samples.forEachIndexed { i, s ->
            val r = (back[2 * i].toInt() and 0xFF) or (back[2 * i + 1].toInt() shl 8)
            // μ-law keeps 4 mantissa bits: the error stays within 1/16 of the magnitude (+ bias step)
            assertTrue("$s -> $r", abs(r - s) <= abs(s) / 16 + 8)
        }
        // Decoding gives two bytes per code, so seven samples come back as 14 bytes.
        assertEquals(samples.size * 2, back.size)
    }
}
