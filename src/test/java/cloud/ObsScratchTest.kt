package cloud

import com.obs.services.ObsClient
import com.obs.services.model.GetObjectRequest
import com.welteren.gcd10000.core.util.ObsParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class ObsScratchTest {
    @Test
    fun obs() {
        val c = CloudServer()
        val http = OkHttpClient()
        fun get(p: String, t: String) = http.newCall(Request.Builder().url(c.url + p).header("token", t).build()).execute().body!!.string()
        c.users["u"] = CloudServer.User("u", "p", 1)
        c.tokens["T"] = "u"
        c.devices["D"] = CloudServer.Device("1", "D", "u", "", "", "", "", "")
        http.newCall(Request.Builder().url(c.url + "users-center-server/api/v1/userCenter/login").post(okhttp3.RequestBody.create(null, "{\"account\":\"u\",\"pwd\":\"p\"}")).header("token", "T").build()).execute().body!!.string()
        http.newCall(Request.Builder().url(c.url + "sale-server/api/v1/storages/register").post(okhttp3.RequestBody.create(null, "{\"did\":\"D\",\"channelNum\":1}")).header("token", "T").build()).execute().body!!.string()
        val auth = ObsParser.parseAuth(get("indexes-server/api/v1/index/auth", "T"))!!
        val now = System.currentTimeMillis()
        c.paid.add("D")
        val files = ObsParser.parseFileList(get("indexes-server/api/v1/index/resource?beginTime=${now - 3600000}&endTime=$now&deviceId=OBS101&type=1,2", "T"))
        println(files.map { it.fileUrl + " " + it.type + " " + it.endtime })
        println(ObsParser.parseFileList(get("indexes-server/api/v1/index/i-index?time=${now - 900000}&astrictMinTime=${now - 86400000}&astrictMaxTime=$now&deviceId=OBS101", "T")).map { it.pos })
        val client = ObsClient(auth.accesskey, auth.secretkey, auth.endpoint)
        val r = GetObjectRequest(auth.bucket, files[0].fileUrl); r.rangeStart = 0; r.rangeEnd = 51199
        assertEquals(51200, client.getObject(r).objectContent.readBytes().size)
    }
}
