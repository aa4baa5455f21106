/*
 * Runs the app's view models and models against a CloudServer, covering registration, login and
 * token renewal, binding, renaming, attr5 fields, sharing, transfer and cloud-storage status.
 * Results arrive in LiveData, so await pumps the main looper until a value appears. Each account
 * is made through the full image-code, SMS and register flow. The account logged in last is the
 * one LoginSpUtil holds, so later calls act as that user. Tests switch users by calling login with
 * a saved token.
 */
package com.synevex.guangchun.net

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import cloud.CloudServer
import com.synevex.guangchun.R
import com.synevex.guangchun.net.model.Attr5Model
import com.synevex.guangchun.net.model.DeviceModel
import com.synevex.guangchun.net.model.UserModel
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.ui.viewmodel.DeviceStateViewModel
import com.synevex.guangchun.ui.viewmodel.LoginViewModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType
import com.velleno.httplib.http.exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudApiTest {
    companion object {
        /**
         * Lazily created, so the server starts when a test first touches it and is then reused.
         */
        val cloud by lazy { CloudServer() }
        /**
         * Makes each phone number unique and is never reset. For example, n = 0 gives 13800000,
         * and n = 10 gives 138000010.
         */
        var n = 0
    }

    @Before
    fun setUp() {
        // SysConfig is global, so before each test it is pointed at the application and at this
        // server's URL.
        SysConfig.myApp = RuntimeEnvironment.getApplication()
        SysConfig.cloudUrl = cloud.url
    }

    private fun <T> await(live: LiveData<T>): T {
        // Polls for up to 10 s, idling the main looper so posted values are delivered. If nothing
        // arrives, live.value!! throws and the test fails.
        val end = System.currentTimeMillis() + 10000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return live.value!!
    }

    /** Registers by phone SMS code (as RegisterDisplay does), logs in and keeps the account. */
    private fun account(): String {
        val phone = "1380000${n++}"
        val vm = LoginViewModel()
        // The answer to the image code is read from cloud.codes under the same uuid key. The SMS
        // code is then read under the phone number.
        vm.getImageCode("uuid$phone")
        assertTrue(await(vm.imageCodeData).startsWith("data:image/png;base64,"))
        vm.sendSms("+86", phone, cloud.codes["uuid$phone"]!!, 1, "uuid$phone")
        assertEquals(ReposType.ReposSuccess, await(vm.codeState))
        vm.registerPhone("+86", phone, cloud.codes[phone]!!, "abc12345")
        assertEquals(ReposType.ReposSuccess, await(vm.regState))
        vm.login(phone, "abc12345")
        assertEquals(ReposType.ReposSuccess, await(vm.loginState))
        // Stores the new account's credentials and token so that later requests go out as this
        // user.
        login(phone, vm.loginData.value!!.token)
        return phone
    }

    private fun login(user: String, token: String) {
        LoginSpUtil.saveAccount(user, "abc12345")
        LoginSpUtil.saveToken(token, 0)
    }

    /** A visitor's account and token, then a host signed in who binds [did]. */
    private fun visitorOfHostWith(did: String): Pair<String, String> {
        // The visitor's token is read before the second account() replaces it. The host stays
        // signed in and binds did.
        val visitor = account()
        val visitorToken = LoginSpUtil.getToken()
        account()
        runBlocking { DeviceModel.addEncryptServer(did, "1", "cam", "admin", "123", "e") }
        return visitor to visitorToken
    }

    /**
     * Fetches the device list as the current user and returns its entries once the state arrives.
     */
    private fun devices() = DeviceStateViewModel().run { getDeviceList(); await(deviceListState); deviceData.value!!.entries }

    @Test
    fun registerLoginAndRelogin() {
        val phone = account()
        val wrong = LoginViewModel().apply { login(phone, "wrong123") }
        assertEquals(ReposType.ApiError(2011, R.string.user_pwd_error), await(wrong.loginState))
        val token = LoginSpUtil.getToken()
        // With every token expired, the list call still returns an empty list, and a different
        // token ends up stored. This shows the client signed in again with the kept account.
        cloud.expireTokens()
        assertTrue(devices().isEmpty())
        assertNotEquals(token, LoginSpUtil.getToken())
    }

    @Test
    fun bindRenameAttr5AndDelete() {
        val host = account()
        runBlocking { DeviceModel.addEncryptServer("GCAA-000001-ABCDE", "1", "cam", "admin", "123", "e") }
        val camera = devices().single()
        // A bound device has attr3 "0", while a device accepted through a share in shareAndAccept
        // has "1".
        assertEquals("0", camera.attr3)
        DeviceEditViewModel().apply { editDeviceName(camera, "door") }.let { assertEquals("door", await(it.editNameData)) }
        runBlocking {
            Attr5Model.addAttr5(camera.did, "mac", "aa:bb")
            Attr5Model.modifyAttr5(camera.did, "mac", "cc:dd")
            // Adding a key that already exists throws ApiException with code 2214. The try yields
            // 0 when nothing is thrown, so a missing refusal shows as 0 instead of 2214.
            assertEquals(2214, try { Attr5Model.addAttr5(camera.did, "mac", "x"); 0 } catch (e: ApiException) { e.code })
        }
        // attr5 comes back as a JSON object string holding the modified value.
        devices().single().let { assertEquals("door", it.alias); assertEquals("{\"mac\":\"cc:dd\"}", it.attr5) }
        // A second account signs in and tries to bind the same DID, which the cloud refuses with
        // code 2213.
        account()
        assertEquals(2213, runBlocking { try { DeviceModel.addEncryptServer(camera.did, "1", "x", "admin", "1", "e"); 0 } catch (e: ApiException) { e.code } })
        // Switches back to the host by looking up its token in cloud.tokens, because account()
        // replaced the stored one.
        login(host, cloud.tokens.entries.first { it.value == host }.key)
        DeviceEditViewModel().apply { delDevice(camera) }.let { assertEquals(camera.did, await(it.deleteDidData)) }
        assertTrue(devices().isEmpty())
    }

    @Test
    fun shareAndAccept() {
        val (visitor, visitorToken) = visitorOfHostWith("GCAA-000002-ABCDE")
        // The permission string "2,4" given here is what the visitor later sees as attr2.
        ShareViewModel().apply { shareDevice("GCAA-000002-ABCDE", visitor, "2,4") }.let { assertEquals(ReposType.ReposSuccess, await(it.shareDeviceState)) }
        login(visitor, visitorToken)
        val vm = ShareViewModel().apply { getShareInfo() }
        vm.acceptShare(await(vm.shareInfoData).entries)
        assertEquals(ReposType.ReposSuccess, await(vm.acceptShareState))
        devices().single().let { assertEquals("1", it.attr3); assertEquals("2,4", it.attr2) }
    }

    @Test
    fun transferRejectedIsGone() {
        val (visitor, visitorToken) = visitorOfHostWith("GCAA-000004-ABCDE")
        ShareViewModel().apply { transfer("GCAA-000004-ABCDE", visitor, false) }.let { assertEquals(ReposType.ReposSuccess, await(it.transferState)) }
        login(visitor, visitorToken)
        val vm = ShareViewModel().apply { getShareInfo() }
        vm.rejectShare(await(vm.shareInfoData).entries)
        assertEquals(ReposType.ReposSuccess, await(vm.rejectShareState))
        // A fresh view model reads the list again, so the emptiness comes from the cloud and not
        // from the earlier LiveData.
        assertTrue(ShareViewModel().run { getShareInfo(); await(shareInfoData).entries.isEmpty() })
    }

    @Test
    fun cloudStorageUnpaid() {
        account()
        runBlocking { DeviceModel.addEncryptServer("GCAA-000003-ABCDE", "1", "cam", "admin", "123", "e") }
        val vm = ObsViewModel()
        vm.registerDeviceId(1, "GCAA-000003-ABCDE", "aa:bb", 1)
        assertEquals(ReposType.ReposSuccess, await(vm.regDeviceIdState))
        // The deviceId returned by registration, not the DID, is what the storage status and open
        // checks take.
        val deviceId = vm.regDeviceIdData.value!!.registerModel.deviceId
        vm.getObsStatus(deviceId)
        assertFalse(await(vm.obsStatusData).comboStoreStatus)
        vm.isOpenCloudStorage(deviceId, 1, "1")
        assertNotEquals(1008, await(vm.isOpenObsData))
        vm.getObsOrder("GCAA-000003-ABCDE")
        // The unpaid device appears exactly once in dateNotBuy.
        assertEquals("GCAA-000003-ABCDE", await(vm.getObsOrderData).dateNotBuy.single().did)
    }
}
