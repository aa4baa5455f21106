/*
 * Builds Payload from Base64 text of '#'-separated KEY=VALUE fields. It checks which fields it
 * reads out, including the time it reformats, and that input lacking fields fails in the
 * constructor.
 */
package com.torbemex

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayloadTest {
    private fun payload(text: String) = Payload(Base64.getEncoder().encodeToString(text.toByteArray()))

    @Test
    fun vendorPayloadGivesTheDidToOpen() {
        // TM "20240307 143015 Thu" comes out as "2024-03-07 14:30:15", the weekday dropped. The
        // count is read from the JSON in param.
        val p = payload("DID=GCDA-000123-ABCDEFG#TM=20240307 143015 Thu#ET=204#CH=1#param={\"Count\":\"3\"}#")
        assertEquals("GCDA-000123-ABCDEFG", p.did)
        assertEquals("2024-03-07 14:30:15", p.time)
        assertEquals("204", p.eventType)
        assertEquals("1", p.channel)
        assertEquals("3", p.count)
    }

    // SplashActivity turns this into "no device to open"
    @Test(expected = StringIndexOutOfBoundsException::class)
    fun eventWithoutChannelIsRejected() {
        // With no TM and no CH field, building the Payload throws the expected
        // StringIndexOutOfBoundsException.
        payload("DID=GCDA-000123-ABCDEFG#ET=100#")
    }
}
