/*
 * Turns XML strings into bean objects and beans back into XML with TikXml. Reads go through an
 * okio buffer over the string's bytes, and writes go into an in-memory byte stream. Each method
 * builds its own TikXml; on any exception it logs the message through CmdLog and returns null, so
 * null means the parse or write failed. The firmware methods repeat the generic paths with the
 * bean type fixed.
 */
package com.velleno.cmd902lib.cmd

import com.tickaroo.tikxml.TikXml
import com.velleno.cmd902lib.data.xml.firmware.DownloadFirmwareBean
import com.velleno.cmd902lib.data.xml.firmware.FirmActionBean
import com.velleno.cmd902lib.data.xml.firmware.FirmResultBean
import com.velleno.cmd902lib.func.CmdLog
import java.io.ByteArrayOutputStream
import okio.buffer
import okio.sink
import okio.source

object XmlDataParse {
    /**
     * Reified so T::class.java resolves at runtime; being public and inline, it may only call
     * public API.
     */
    inline fun <reified T : Any> parseXml(xmlData: String): T? {
        return try {
            // With the unread-XML exception off, elements and attributes that T does not map are
            // skipped rather than failing the parse.
            val tikXml: TikXml = TikXml.Builder()
                .exceptionOnUnreadXml(false)
                .build()
            val bts = xmlData.toByteArray()
            val source = tikXml.read(
                bts.inputStream().source().buffer(), T::class.java
            )
            source
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.parseXml", e.message)
            null
        }
    }

    /**
     * parseXml for callers that hold the Class rather than a reified type.
     */
    fun <T> parseXml(xmlData: String, type: Class<T>): T? {
        return try {
            TikXml.Builder().exceptionOnUnreadXml(false).build()
                .read(xmlData.toByteArray().inputStream().source().buffer(), type)
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.parseXml", e.message)
            null
        }
    }

    fun <T> xml2Object(xmlData: String, type: Class<T>): T? = parseXml(xmlData, type)

    /**
     * JvmName avoids a clash: this extension compiles to a static method taking the String, which
     * is the same JVM signature as the reified parseXml.
     */
    @JvmName("parseXmlOf")
    inline fun <reified T : Any> String.parseXml(): T? = parseXml<T>(this)

    /**
     * Same JvmName reason: the extension and generateData(bean) would otherwise share one JVM
     * signature.
     */
    @JvmName("generateDataOf")
    fun <T> T.generateData(): String? = generateData(this)

    fun <T> generateData(bean: T): String? {
        return try {
            val tikXml: TikXml =
                TikXml.Builder().writeDefaultXmlDeclaration(false).exceptionOnUnreadXml(false)
                    .build()
            val outputStream = ByteArrayOutputStream()
            val sink = outputStream.sink().buffer()
            tikXml.write(sink, bean)
            // The okio buffer keeps bytes until flushed; skipping this would leave the stream
            // short or empty.
            sink.flush()
            outputStream.toString()
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.generateData", e.message)
            null
        }
    }

    /**
     * Generic read path with the target fixed to DownloadFirmwareBean.
     */
    fun parseUpdateByJava(responseXml: String): DownloadFirmwareBean? {
        return try {
            val tikXml: TikXml = TikXml.Builder()
                .exceptionOnUnreadXml(false)
                .build()
            val bts = responseXml.toByteArray()
            tikXml.read(bts.inputStream().source().buffer(), DownloadFirmwareBean::class.java)
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.parseXml", e.message)
            null
        }
    }

    fun parseUpdateByResultJava(responseXml: String): FirmResultBean? {
        return try {
            val tikXml: TikXml = TikXml.Builder()
                .exceptionOnUnreadXml(false)
                .build()
            val bts = responseXml.toByteArray()
            tikXml.read(bts.inputStream().source().buffer(), FirmResultBean::class.java)
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.parseXml", e.message)
            null
        }
    }

    /**
     * Generic write path typed to FirmActionBean.
     */
    fun genFirmActionBeanByJava(bean: FirmActionBean): String? {
        return try {
            val tikXml: TikXml =
                TikXml.Builder().writeDefaultXmlDeclaration(false).exceptionOnUnreadXml(false)
                    .build()
            val outputStream = ByteArrayOutputStream()
            val sink = outputStream.sink().buffer()
            tikXml.write(sink, bean)
            sink.flush()
            outputStream.toString()
        } catch (e: Exception) {
            CmdLog.log("XmlDataParse.generateData", e.message)
            null
        }
    }
}
