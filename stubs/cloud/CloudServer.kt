// Stand-in for the app's cloud servers (accounts, devices, attributes, sharing, push, version, cloud storage, SIM, upgrade host): in memory, HTTP on 127.0.0.1.
package cloud

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Answers every call with HTTP 200 and {code, message, data}. Codes it "sends" (SMS, e-mail, image) are kept in
 * [codes]; [paid] holds the dids with bought cloud storage (none unless a test adds one), [cards] the 4G cards (no flow
 * unless a test gives one), [lowPower] the DID kinds of battery cameras that safe/config lists (none unless a test adds one).
 */
class CloudServer(port: Int = 0) {
    class User(val account: String, var pwd: String, val id: Long)
    class Device(val id: String, val did: String, var host: String, var alias: String, var username: String, var pwd: String,
                 val dtype: String, val encrypt: String, val attr5: JsonObject = JsonObject(), val visitors: MutableMap<String, String> = LinkedHashMap(),
                 val visitorTimes: MutableMap<String, Long> = HashMap())
    class Msg(val id: Int, val did: String, val host: String, val visitor: String, val type: Int, val attr2: String, val time: Long = System.currentTimeMillis())
    /** A 4G card at the flow server: MB left and until when, and the DID it is bound to since [boundAt]. */
    class Card(var flow: String? = null, var expires: String? = null, var did: String? = null, var boundAt: Long = 0)

    val codes = HashMap<String, String>()
    val users = HashMap<String, User>()
    val tokens = HashMap<String, String>()
    val expired = HashSet<String>()
    private val obsLogins = HashSet<String>()
    val devices = LinkedHashMap<String, Device>()
    val msgs = ArrayList<Msg>()
    val subs = HashSet<String>()
    val paid = HashSet<String>()
    val paidOrders = HashMap<String, String>()
    val cards = HashMap<String, Card>()
    val lowPower = ArrayList<String>()
    private val obsIds = HashMap<String, String>()
    private val obsKeys = HashSet<String>()
    var appVersion: String? = null
    private var seq = 100
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex -> try { reply(ex, synchronized(this) { route(ex) }) } finally { ex.close() } }
        server.start()
    }

    /** Makes every current session token answer "token timed out" (2309). */
    fun expireTokens() = synchronized(this) { expired.addAll(tokens.keys) }

    private class Reply(val code: Int, val data: Any? = null)

    private fun ok(data: Any? = "ok") = Reply(200, data)
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun newCode() = (100000 + (seq++ * 7919) % 900000).toString()
    private fun time(t: Long) = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(t)
    /** A share or transfer message may be accepted for a day. */
    private fun expiry(m: Msg) = m.time + 86_400_000L
    /** True when version [a] is above [b], compared number by number ("10.0.0" > "9.9.9"). */
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.'); val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = (x.getOrNull(i)?.toIntOrNull() ?: 0) - (y.getOrNull(i)?.toIntOrNull() ?: 0)
            if (d != 0) return d > 0
        }
        return false
    }

    private fun reply(ex: HttpExchange, r: Reply) {
        val bytes = if (r.data is Raw) r.data.bytes else gson.toJson(mapOf("code" to r.code, "message" to "code ${r.code}", "data" to r.data)).toByteArray()
        r.data.let { if (it is Raw && it.range != null) ex.responseHeaders.add("Content-Range", it.range) }
        ex.sendResponseHeaders(if (r.data is Raw) r.data.status else 200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private class Raw(val bytes: ByteArray, val status: Int = 200, val range: String? = null) {
        constructor(text: String) : this(text.toByteArray())
    }

    /** A paid device's cloud recordings of the day holding [t]: 60 s from every ten minutes, types 6, 4, 1 in turn, up to now
     *  (so the day that playback opens on, 15 minutes back, holds people and another type at any hour). */
    private fun obsFiles(id: String, t: Long): List<Map<String, Any>> {
        val day = java.util.Calendar.getInstance().apply { timeInMillis = t; set(11, 0); set(12, 0); set(13, 0); set(14, 0) }.timeInMillis
        return (0 until 144).map { day + it * 600_000L }.filter { it + 60_000 < System.currentTimeMillis() }.mapIndexed { i, b ->
            mapOf("beginTime" to b, "endtime" to b + 60_000, "fileUrl" to "$id/$b.prv", "size" to 19 + 1500 * 92, "pos" to 0, "type" to intArrayOf(6, 4, 1)[i % 3])
        }
    }

    /** A recording as the app records locally: LOCAL_FILE_HEAD, then 25 frames a second (28-byte header, 64-byte plain frame as the camera sends). */
    private fun obsFile(begin: Long): ByteArray = java.nio.ByteBuffer.allocate(19 + 1500 * 92).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        put(com.welteren.gcd10000.core.global.ConstantsCore.LOCAL_FILE_HEAD)
        for (no in 0 until 1500) {
            val t = begin + no * 40L
            putInt(if (no % 25 == 0) 1 else 2).putInt(no).put(0).put(0).putShort(0).putInt(no * 3600).putInt((t / 1000).toInt())
                .putInt((t % 1000).toInt() * 1000).putInt(64).putShort(64).putShort(36).put((no * 8).toByte()).put(ByteArray(59))
        }
    }.array()

    private fun route(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.trimStart('/').removePrefix("api/mgr/lite/v1/").trimEnd('/')
        val q = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val b = if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        fun s(k: String) = b.get(k)?.takeIf { !it.isJsonNull }?.asString ?: q[k] ?: ""
        val token = ex.requestHeaders.getFirst("token") ?: ""
        if (path.startsWith("obs-bucket/")) {  // OBS SDK, path style: GET /{bucket}/{deviceId}/{begin}.prv, signed with the issued key
            // Only two things are checked here: the Authorization header must contain some access
            // key that index/auth issued, and the device id in the path must map to a paid DID.
            // Real OBS, like other S3-style stores, goes further and recomputes the request
            // signature with the secret key, so this stub lets any request carrying a known key
            // through.
            if (obsKeys.none { ex.requestHeaders.getFirst("Authorization")?.contains(it) == true } ||
                obsIds.entries.find { it.value == path.split('/')[1] }?.key !in paid) return Reply(403, Raw(ByteArray(0), 403))
            val all = obsFile(path.substringAfterLast('/').removeSuffix(".prv").toLongOrNull() ?: return Reply(404, Raw(ByteArray(0), 404)))
            // Only one range of the form bytes=first-last or bytes=first- is handled, and its end
            // is clamped to the last byte. HTTP servers also accept suffix ranges such as
            // bytes=-500 and several ranges in one Range header, which this stub does not.
            val r = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-") ?: return Reply(200, Raw(all))
            val end = minOf(r[1].toLongOrNull() ?: all.lastIndex.toLong(), all.lastIndex.toLong()).toInt()
            return Reply(206, Raw(all.copyOfRange(r[0].toInt(), end + 1), 206, "bytes ${r[0]}-$end/${all.size}"))
        }
        val me = tokens[token]?.let { users[it] }
        if (path.startsWith("safe/") || path.startsWith("sale-server") || path.startsWith("indexes-server")) when {
            token.isEmpty() -> return Reply(2308)
            me == null -> return Reply(2310)
            token in expired -> return Reply(2309)
            !path.startsWith("safe/") && token !in obsLogins -> return Reply(401)
        }
        val account = me?.account ?: ""
        fun own(did: String) = devices[did]?.takeIf { it.host == account }
        fun checkCode(key: String, code: String) = code.isNotEmpty() && codes[key] == code
        fun enroll(acc: String, code: String, pwd: String, confirm: String) = when {
            !checkCode(acc, code) -> Reply(2004)
            pwd != confirm -> Reply(2009)
            acc in users -> Reply(2103)
            else -> { users[acc] = User(acc, pwd, (seq++).toLong()); ok() }
        }
        fun forget(acc: String) = when {
            acc !in users -> Reply(2102)
            !checkCode(acc, s("code")) -> Reply(2004)
            s("pwd") != s("confirmPwd") -> Reply(2009)
            else -> { users[acc]!!.pwd = s("pwd"); ok() }
        }
        fun bind(did: String): Reply {
            devices[did]?.let { return Reply(if (it.host == account) 2202 else 2213) }
            val d = Device("${seq++}", did, account, s("alias"), s("username"), s("pwd"), s("dtype"), s("encrypt").ifEmpty { md5(did).take(16) })
            devices[did] = d
            return ok(mapOf("encrypt" to d.encrypt, "id" to d.id, "sCode" to md5(d.id).take(6)))
        }
        fun attr5(did: String, attr: String, value: String?, mustExist: Boolean): Reply {
            val d = devices[did]?.takeIf { it.host == account || account in it.visitors } ?: return Reply(2201)
            if (d.attr5.has(attr) != mustExist) return Reply(if (mustExist) 2215 else 2214)
            if (value == null) d.attr5.remove(attr) else d.attr5.addProperty(attr, value)
            return ok()
        }
        fun entry(d: Device) = mapOf("id" to d.id, "did" to d.did, "alias" to d.alias, "username" to d.username, "pwd" to d.pwd,
            "dtype" to d.dtype, "attr1" to d.encrypt, "attr2" to d.visitors[account], "attr3" to if (d.host == account) "0" else "1",
            "attr5" to d.attr5, "host" to d.host, "shareNumber" to d.visitors.size, "encrypt" to d.encrypt)
        fun obsId(did: String) = obsIds[did]
        return when (path) {
            "get-image-code" -> {
                val code = newCode().take(4).also { codes[s("uuid")] = it }
                val img = BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB).apply { createGraphics().drawString(code, 20, 20) }
                ok("data:image/png;base64," + Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()))
            }
            "send-sms", "send-email" -> {
                val acc = if (path == "send-sms") s("phone") else s("email")
                val type = if (path == "send-sms") s("sendType") else s("type")
                when {
                    path == "send-sms" && (s("imgCode").isEmpty() || codes[s("uuid")] != s("imgCode")) -> Reply(2022)
                    type == "1" && acc in users -> Reply(2103)
                    type != "1" && acc !in users -> Reply(2102)
                    else -> { codes[acc] = newCode(); ok() }
                }
            }
            "user-enroll" -> enroll(s("phone"), s("code"), s("password"), s("password"))
            "user-enroll-email" -> enroll(s("account"), s("emailCode"), s("pwd"), s("confirmPwd"))
            "user-login" -> {
                val u = users[s("account")]
                when {
                    u == null -> Reply(1006)
                    u.pwd != s("pwd") -> Reply(2011)
                    else -> ok(mapOf("token" to md5("${u.account}${seq++}").also { tokens[it] = u.account }, "userId" to u.id))
                }
            }
            "user-forget-phone-password" -> forget(s("phone"))
            "user-forget-email-password" -> forget(s("email"))
            "get-new-version" -> ok(mapOf("appVersion" to appVersion?.takeIf { newer(it, s("appVersion")) }, "download1" to "${url}app.apk"))
            "api/mgr/loginv1/${path.split('/').getOrNull(3)}/CipherText" -> ok()
            "safe/delete-user" -> if (!checkCode(account, s("code"))) Reply(2004) else {
                users.remove(account); tokens.values.removeAll { it == account }
                devices.values.removeAll { it.host == account }; devices.values.forEach { it.visitors.remove(account) }; ok()
            }
            "safe/user-modify-password" -> when {
                me!!.pwd != s("pwd") -> Reply(2011)
                s("npwd") != s("confirepwd") -> Reply(2009)
                else -> { me.pwd = s("npwd"); ok() }
            }
            "safe/config" -> ok(JsonParser.parseString("""{"4GwhUrl":"$url","cctv4gType":[],"countryList":[{"countryCode":"CN","countryName":"China","storeH5UrlNew":"${url}h5","storeH5Url":"${url}h5","helpH5":"${url}help","messageUrl":"$url","maintenanceUrl":"$url"}],
                "helpH5":"${url}help","lowPowerFlowList":[],"lowPowerFlowListAll":${gson.toJson(lowPower)},"maintenanceUrl":"$url","messageUrl":"$url","orientFlowList":[]}"""))
            "safe/get-device-list/${path.substringAfterLast('/')}" ->
                ok(mapOf("entries" to devices.values.filter { it.host == account || account in it.visitors }.map(::entry)))
            "safe/get-host" -> ok(devices[s("did")]?.let { mapOf("account" to it.host) })
            "safe/get-device-host-status" -> ok(mapOf("status" to if (s("did") in devices) "1" else "0"))
            "safe/device-encrypt" -> md5(s("did")).take(16).let { ok(mapOf("newEncrypt" to (devices[s("did")]?.encrypt ?: it), "oldEncrypt" to it)) }
            "safe/encrypt-to-host", "safe/device-bind", "safe/add-device" -> bind(s("did")).let { if (path == "safe/add-device" && it.code == 200) ok() else it }
            "safe/add-to-host" -> devices[s("did")]?.let { ok(mapOf("encrypt" to it.encrypt, "id" to it.id)) } ?: Reply(2211)
            "safe/device-reset" -> { devices.remove(s("did")); bind(s("did")) }
            "safe/device-unbind" -> if (own(s("did")) == null) Reply(2203) else { devices.remove(s("did")); ok() }
            "safe/modify-device" -> own(s("did"))?.let { it.alias = s("alias"); it.username = s("username"); it.pwd = s("pwd"); ok() } ?: Reply(2203)
            "safe/device-delete" -> devices.values.find { it.id == s("id") }?.let {
                if (it.host == account) devices.remove(it.did) else it.visitors.remove(account); ok()
            } ?: Reply(2201)
            "safe/device-attribute-add" -> attr5(s("did"), s("attr"), s("value"), false)
            "safe/device-attribute-modify" -> attr5(s("did"), s("attr"), s("value"), true)
            "safe/device-attribute-delete" -> attr5(s("did"), s("attr"), null, true)
            "safe/get-share-list" -> own(s("did"))?.let { d ->
                ok(mapOf("entries" to d.visitors.entries.mapIndexed { i, v -> mapOf("id" to i + 1, "did" to d.did, "account" to v.key, "attr2" to v.value, "update_time" to (d.visitorTimes[v.key]?.let(::time) ?: "")) }))
            } ?: Reply(2203)
            "safe/device-share-enter", "safe/device-to-transfer" -> {
                val d = own(s("did")); val v = s("visitor")
                when {
                    d == null -> Reply(2203)
                    v !in users -> Reply(2104)
                    v == account -> Reply(if (path == "safe/device-share-enter") 2207 else 2204)
                    path == "safe/device-share-enter" && v in d.visitors -> Reply(2105)
                    path == "safe/device-share-enter" && d.visitors.size >= 16 -> Reply(2208)
                    else -> {
                        if (b.get("deleteVisitor")?.asBoolean == true) d.visitors.clear()
                        msgs.add(Msg(seq++, d.did, account, v, if (path == "safe/device-share-enter") 1 else 2, s("share"))); ok()
                    }
                }
            }
            "safe/device-share-link" -> own(s("did"))?.let {
                ok("${url}qrcode?account=${md5(account)}&InviteCode=${md5(it.encrypt + s("share")).take(8)}&did=${it.did}&appName=${s("appName")}&share=${s("share")}")
            } ?: Reply(2203)
            "safe/device-share-QRcode" -> {
                val d = devices[s("did")]
                when {
                    d == null || md5(d.host) != s("account") || md5(d.encrypt + s("share")).take(8) != s("inviteCode") -> Reply(2018)
                    d.host == account -> Reply(2207)
                    else -> { d.visitors[account] = s("share"); d.visitorTimes[account] = System.currentTimeMillis(); ok() }
                }
            }
            "safe/get-share-info/${path.substringAfterLast('/')}" -> ok(mapOf("entries" to msgs.filter { it.visitor == account }.map {
                mapOf("id" to it.id, "did" to it.did, "alias" to (devices[it.did]?.alias ?: ""), "host" to it.host, "visitor" to it.visitor,
                    "type" to it.type, "sn" to "", "create_time" to time(it.time), "expire_time" to time(expiry(it)))
            }))
            "safe/device-confire-share", "safe/device-info-cancel" -> {
                val ids = s("ids").split(",")
                val picked = msgs.filter { it.visitor == account && (it.type == 1 || path == "safe/device-info-cancel") && it.id.toString() in ids }
                if (path == "safe/device-confire-share" && picked.any { System.currentTimeMillis() > expiry(it) }) Reply(2210) else {
                    picked.forEach {
                        if (path == "safe/device-confire-share") devices[it.did]?.run { visitors[account] = it.attr2; visitorTimes[account] = System.currentTimeMillis() }
                        msgs.remove(it)
                    }
                    ok()
                }
            }
            "safe/device-confire-transfer" -> msgs.find { it.visitor == account && it.type == 2 && it.did == s("did") }?.let {
                if (System.currentTimeMillis() > expiry(it)) return Reply(2206)
                msgs.remove(it); devices[it.did]?.run { host = account; visitors.remove(account) }; ok()
            } ?: Reply(2206)
            "safe/device-share-delete" -> own(s("did"))?.let { it.visitors.remove(s("visitor")); ok() } ?: Reply(2203)
            "safe/device-share-modify/${path.substringAfterLast('/')}" ->
                own(s("did"))?.takeIf { s("visitor") in it.visitors }?.let {
                    it.visitors[s("visitor")] = s("attr2"); it.visitorTimes[s("visitor")] = System.currentTimeMillis(); ok()
                } ?: Reply(2104)
            "safe/add-subscription" -> { subs.add("${s("did")}|${s("deviceToken")}"); ok() }
            "safe/cancel-subscription" -> { subs.remove("${s("did")}|${s("deviceToken")}"); ok() }
            "users-center-server/api/v1/userCenter/login" -> {
                val u = users[s("account")]
                if (u == null || u.pwd != s("pwd")) Reply(2011) else {
                    tokens.filterValues { it == u.account }.keys.let(obsLogins::addAll)
                    ok(mapOf("dnmskey" to md5("obs" + u.account + seq++), "loginStatus" to true))
                }
            }
            "sale-server/api/v1/storages/register/all" -> ok(s("dids").split(",").associateWith {
                obsId(it)?.let { id -> mapOf("code" to 200, "deviceId" to id) } ?: mapOf("code" to 1008)
            })
            "sale-server/api/v1/storages/register" -> if (ex.requestMethod == "GET") ok(obsId(s("did"))?.let { mapOf("deviceId" to it) }) else {
                val id = obsIds.getOrPut(s("did")) { "OBS${seq++}" }
                ok(mapOf("register" to true, "registerModel" to mapOf("address" to "", "channelNum" to b.get("channelNum").asInt, "dealerNumber" to "",
                    "deviceId" to id, "did" to s("did"), "id" to seq, "mac" to s("mac"), "updateTime" to System.currentTimeMillis(), "userId" to me!!.id)))
            }
            "sale-server/api/v1/storages/get-device-buy" -> s("dids").split(",").partition { it in paid }.let { (buy, notBuy) ->
                ok(mapOf("dateBuy" to buy.map { mapOf("code" to 200, "did" to it, "deviceId" to obsId(it), "due" to false, "remain" to "30", "orderId" to "",
                    "payWay" to 0, "signStatus" to 0, "hideRenew" to 0, "operateType" to 0, "currentPayWay" to 0, "currentValidTime" to 30,
                    "currentCycleTime" to 7) }, "dateNotBuy" to notBuy.map { mapOf("code" to 0, "did" to it, "deviceId" to obsId(it)) }, "dateNotPower" to listOf<Any>()))
            }
            "sale-server/api/v3/device/combo-status" -> obsIds.entries.find { it.value == s("deviceId") }?.key.let { did ->
                ok(mapOf("comboStoreStatus" to (did in paid), "comboSurpassDueStatus" to (did in paid)))
            }
            "sale-server/api/v1/combo/get-Device-active-hint" -> ok(mapOf("entries" to s("dids").split(",").map {
                mapOf("bubbleStatus" to (it !in paid), "bubbleType" to "1", "did" to it)
            }))
            "sale-server/api/v1/order/app/query-device-channel" -> Reply(if (obsIds.entries.find { it.value == s("deviceId") }?.key in paid) 1008 else 200, "closed")
            "sale-server/api/v1/alipay/querypaystatus" -> Reply(200, Raw(gson.toJson(mapOf("code" to 200, "error" to "", "data" to mapOf(
                "payStatus" to (s("payOrderId") in paidOrders), "did" to (paidOrders[s("payOrderId")] ?: ""))))))
            "indexes-server/api/v1/clear/device-index" -> ok()
            "indexes-server/api/v1/index/auth" -> ok(mapOf("accesskey" to md5("ak$token").also(obsKeys::add), "secretkey" to md5("sk$token"),
                "endpoint" to url.trimEnd('/'), "bucket" to "obs-bucket"))
            "indexes-server/api/v1/index/resource", "indexes-server/api/v1/index/i-index" -> {
                val id = s("deviceId"); val types = s("type").split(",").filter { it.isNotEmpty() }
                val files = if (obsIds.entries.find { it.value == id }?.key !in paid) listOf() else
                    obsFiles(id, (q["beginTime"] ?: q["time"])!!.toLong()).filter { types.isEmpty() || "${it["type"]}" in types }
                if (path.endsWith("resource")) ok(mapOf("entries" to files.filter { it["endtime"] as Long > s("beginTime").toLong() && it["beginTime"] as Long <= s("endTime").toLong() }))
                else ok(mapOf("entries" to files.filter { it["endtime"] as Long > s("time").toLong() && it["beginTime"] as Long <= s("astrictMaxTime").toLong() }.take(1).map {
                    it + ("pos" to 19 + maxOf(0L, (s("time").toLong() - it["beginTime"] as Long) / 1000) * 25 * 92)
                }))
            }
            "indexes-server/api/v1/query/calendar" -> obsIds.entries.find { it.value == s("deviceId") }?.key.let { did ->
                ok((0..6).map { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(System.currentTimeMillis() - it * 86_400_000L) }
                    .filter { did in paid && it.startsWith(s("time")) })
            }
            "flow-server/api/v1/app/query" -> ok(mapOf("iccid" to s("key"), "supplierSign" to "SW-GC", "supplierName" to "stub", "createTime" to 0,
                "address" to "${url}sim/${s("key")}", "appId" to "", "businessScope" to "", "config" to "", "dealerCode" to "", "dealerId" to 0, "dealerName" to "",
                "dealerNumber" to "", "secretKey" to "", "supplierId" to 0))
            // 1111: the card is bound to another device
            "flow-server/api/v1/app/bind" -> cards.getOrPut(s("iccid")) { Card() }.let { c ->
                if (c.did != null && c.did != s("did")) ok(mapOf("errorCode" to 1111, "message" to "bound to ${c.did}")) else {
                    if (c.did == null) { c.did = s("did"); c.boundAt = System.currentTimeMillis() }
                    ok(mapOf("errorCode" to 0, "message" to "ok"))
                }
            }
            // JR4G 1: the device's card is one bound here; 2: none is, the device takes an outside card
            "auth-server/devicefeature" -> cards.values.find { it.did == s("did") }.let {
                ok(mapOf("flow" to mapOf("JR4G" to if (it == null) 2 else 1, "JR4GUpdateTime" to (it?.boundAt ?: 0))))
            }
            "ZowellERP/tool/card-residual-flow" -> cards[s("iccId")].let { ok(mapOf("expiredTime" to it?.expires, "isInfinite" to 0, "residualFlow" to (it?.flow ?: "0"))) }
            "UtilERP/device/GetCloudUpgradeHost" -> Reply(200, Raw(url))
            else -> Reply(404)
        }
    }
}
