/*
 * Checks XmlDataParse in both directions on device config beans: parseXml maps XML to a bean and
 * generateData writes it back, so each round trip parses its own output. The tests cover skipped
 * unknown elements, the order of repeated elements, null for a value that doesn't fit its field,
 * and Java serialization of a parsed bean.
 */
package com.velleno.cmd902lib

import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.XmlDataParse.generateData
import com.velleno.cmd902lib.cmd.XmlDataParse.parseXml
import com.velleno.cmd902lib.data.xml.PowerConfig
import com.velleno.cmd902lib.data.xml.aicap.AiCapSmartDetect
import com.velleno.cmd902lib.data.xml.osd.MultiLineOSD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class XmlDataParseTest {
    @Test
    fun beanRoundTripSkipsUnknownElements() {
        // <Other> is unknown to PowerConfig and nested, so the parser must skip its whole subtree
        // and still read the elements after it.
        val xml = "<PowerConfig Version=\"1.0\"><WakeUpDuration>10</WakeUpDuration><Other><A>1</A></Other>" +
                "<PowerStatus>2</PowerStatus><LowBatteryAlarmSwitch>true</LowBatteryAlarmSwitch></PowerConfig>"
        val bean = XmlDataParse.parseXml(xml, PowerConfig::class.java)!!
        assertEquals(10, bean.wakeUpDuration)
        bean.wakeUpDuration = 15
        // Writing and reading again keeps the edited value and the later fields, and an element
        // never present stays null.
        val again = bean.generateData()!!.parseXml<PowerConfig>()!!
        assertEquals(15, again.wakeUpDuration)
        assertEquals(2, again.powerStatus)
        assertEquals(true, again.lowBatteryAlarmSwitch)
        assertNull(again.recordType)
    }

    @Test
    fun listElementsKeepTheirOrder() {
        val xml = "<MultiLineOSD><OSD><Text>a</Text><X>1</X></OSD><OSD><Text>b</Text></OSD></MultiLineOSD>"
        val osd = XmlDataParse.parseXml<MultiLineOSD>(xml)!!
        // The two OSD entries must come back as "a" then "b" after a write and reparse; the first
        // one's extra X does not shift them.
        assertEquals(listOf("a", "b"), XmlDataParse.parseXml<MultiLineOSD>(osd.generateData()!!)!!.osd.map { it.text })
    }

    @Test
    fun brokenXmlGivesNull() {
        // "x" cannot fill the numeric field, so the whole parse returns null instead of throwing.
        assertNull(XmlDataParse.parseXml("<PowerConfig><WakeUpDuration>x</WakeUpDuration></PowerConfig>", PowerConfig::class.java))
    }

    @Test
    fun smartDetectWithCryDetectSerializes() {
        val bean = XmlDataParse.parseXml<AiCapSmartDetect>("<SmartDetect><CryDetect><support>true</support></CryDetect></SmartDetect>")!!
        // The parsed bean, with its nested CryDetect, is written with Java serialization and read
        // back, keeping support as true.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(bean) } }.toByteArray()
        assertEquals(true, (ObjectInputStream(bytes.inputStream()).readObject() as AiCapSmartDetect).cryDetect.support)
    }
}
