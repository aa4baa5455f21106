/*
 * Plain class whose nullable data field Gson reads and writes through StringTypeAdapter.
 */
package com.synevex.guangchun.net.data

import com.google.gson.annotations.JsonAdapter

class NotParseBean(val code: Int, val error: String, @JsonAdapter(StringTypeAdapter::class) val data: String?)
