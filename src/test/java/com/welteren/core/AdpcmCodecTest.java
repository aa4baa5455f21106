/*
 * Encodes 16-bit PCM samples to μ-law with AdpcmCodec and decodes them back, then decodes three
 * A-law bytes. The codec calls fill a caller-owned output array and report the bytes written
 * through the one-element len array.
 */
package com.welteren.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** G.711 μ-law encode then decode gives the samples back within the codec's step. */
public class AdpcmCodecTest {
    @Test
    public void muLawRoundTrip() {
        short[] samples = {0, 100, -100, 1000, -1000, 8000, -8000, 32000, -32000};
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            // Little-endian: the low byte first, then the high byte taken from the arithmetic
            // shift.
            pcm[2 * i] = (byte) samples[i];
            pcm[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        byte[] encoded = new byte[samples.length];
        byte[] decoded = new byte[pcm.length];
        int[] len = new int[1];
        AdpcmCodec.G711U_AudioEncode(encoded, len, pcm, pcm.length);
        // Encoding gives one byte per 16-bit sample, so 18 PCM bytes become 9 codes.
        assertEquals(samples.length, len[0]);
        AdpcmCodec.G711U_AudioDecode(decoded, len, encoded, encoded.length);
        assertEquals(pcm.length, len[0]);
        for (int i = 0; i < samples.length; i++) {
            // The short cast sign-extends the value rebuilt from the two bytes.
            int back = (short) ((decoded[2 * i] & 0xff) | decoded[2 * i + 1] << 8);
            // For 32000 the bound is 2000; for 100 it is the floor of 8.
            assertTrue(samples[i] + " -> " + back, Math.abs(back - samples[i]) <= Math.max(8, Math.abs(samples[i]) / 16));
        }
    }

    @Test
    public void aLawDecodesSilenceAndExtremes() {
        byte[] out = new byte[6];
        int[] len = new int[1];
        // Each input byte decodes to one little-endian sample, so three bytes fill the six-byte
        // output.
        AdpcmCodec.G711A_AudioDecode(out, len, new byte[]{(byte) 0xD5, (byte) 0xAA, (byte) 0x2A}, 3);
        assertEquals(8, (short) ((out[0] & 0xff) | out[1] << 8));
        assertEquals(32256, (short) ((out[2] & 0xff) | out[3] << 8));
        assertEquals(-32256, (short) ((out[4] & 0xff) | out[5] << 8));
    }
}
