/*
 * Gson adapter that keeps any JSON value as its raw JSON text and writes that text back unchanged.
 */
package com.synevex.guangchun.net.data

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter?, value: String?) {
        out?.jsonValue(value)
    }

    /**
     * A JSON string keeps its surrounding quotes, and an object comes back as its full text.
     */
    override fun read(reader: JsonReader?): String {
        val parse = JsonParser()
        val jsonElement = parse.parse(reader)
        return jsonElement.toString()
    }
}
