/*
 * Converts 16-bit little-endian PCM to 8-bit μ-law and back, one sample per byte. The encoder
 * clips and biases each magnitude, finds its segment and keeps 4 mantissa bits; the decoder
 * rebuilds the biased value and removes the bias.
 */
package com.synevex.guangchun.utils.record_audio

/**
 * G.711 μ-law 编解码：16 位小端 PCM <-> 8 位 μ-law
 */
class G711UCodec {

    fun fromPCM(pcm: ByteArray): ByteArray = ByteArray(pcm.size / 2) {
        // The low byte is masked, and the signed high byte carries the sign, so 0x00, 0x80 gives
        // -32768.
        encode((pcm[2 * it].toInt() and 0xFF) or (pcm[2 * it + 1].toInt() shl 8))
    }

    fun toPCM(ulaw: ByteArray): ByteArray = ByteArray(ulaw.size * 2).also { pcm ->
        ulaw.forEachIndexed { i, u ->
            val s = decode(u)
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
    }

    private fun encode(sample: Int): Byte {
        var s = sample
        val sign = if (s < 0) 0x80 else 0
        if (s < 0) s = -s
        // Clipping before adding BIAS keeps the sum within the top segment.
        s = minOf(s, CLIP) + BIAS
        var exponent = 7
        // The exponent is the highest set bit above bit 7. For example, 100 plus 132 is 232, so
        // the exponent is 0, the mantissa is 13 and the output is the inverse of 13. Decoding
        // gives (13 shl 3) + 132 - 132, which is 104.
        while (exponent > 0 && s and (0x80 shl exponent) == 0) exponent--
        val mantissa = (s shr (exponent + 3)) and 0x0F
        return (sign or (exponent shl 4) or mantissa).inv().toByte()
    }

    private fun decode(u: Byte): Int {
        val x = u.toInt().inv() and 0xFF
        val s = (((x and 0x0F) shl 3) + BIAS shl ((x shr 4) and 7)) - BIAS
        // The sign bit of the inverted byte decides whether the sample is negative.
        return if (x and 0x80 != 0) -s else s
    }

    companion object {
        private const val BIAS = 0x84
        private const val CLIP = 32635
    }
}
