/*
 * Function types for one-argument result callbacks: an Int, a Boolean, or an auth or bind-config
 * bean that may arrive as null.
 */
package com.velleno.cmd902lib.func

import com.velleno.cmd902lib.data.cgi.AuthV1Bean
import com.velleno.cmd902lib.data.cgi.AuthV2Bean
import com.velleno.cmd902lib.data.xml.DeviceBindConfig

typealias IntCallback = (Int) -> Unit
typealias BooleanCallback = (Boolean) -> Unit
typealias AuthV1Callback = (AuthV1Bean?) -> Unit
typealias AuthV2Callback = (AuthV2Bean?) -> Unit
typealias DeviceBindConfigCallback = (DeviceBindConfig?) -> Unit
