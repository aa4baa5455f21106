/*
 * Holds the relative endpoint paths, absolute page links and numeric codes for the HTTP layer,
 * grouped into nested objects by feature area. Most paths are compile-time constants built by
 * prefixing a segment from Base, so editing a Base prefix moves every endpoint built on it. Host
 * addresses are exposed through getters that read SysConfig.cloudUrl on each access and fall back
 * to built-in hosts when it is null. Segments in braces such as {sn}, {id} and {time} stay in the
 * strings for callers to fill in.
 */
package com.velleno.httplib.base

class Urls {
    object Base {
        /**
         * Prefix for the Account, Device, Attr5, Share, Push, APP and Apk paths; it has no leading
         * slash, so it is appended to whichever host the caller uses.
         */
        const val PATH = "api/mgr/lite/v1/"
        const val OBS_PATH = "sale-server/api/v1/"
        const val OBS_PATH_V3 = "sale-server/api/v3/"
        const val OBS_INDEXES_SERVER = "indexes-server/api/v1/"  //清除索引
        const val USER_CENTER_PATH = "users-center-server/"
        const val SIM_PATH = "flow-server/api/v1/app/"
        const val SIM_AUTH_PATH = "auth-server/"

        private const val BASE_URL = "https://erp-cn.vendor.example/app/"
        private const val BASE_TEST_URL = "https://test-erp-cn.vendor.example/app/"
        private const val SIM_URL = "https://auth.vendor.example:8080/"
        private const val SIM_TEST_URL = "http://auth-test.vendor.example:8080/"

        /**
         * A getter rather than a stored value, so a change to SysConfig.cloudUrl takes effect on
         * the next read; null selects BASE_URL.
         */
        val baseUrl get() = SysConfig.cloudUrl ?: BASE_URL
        /**
         * Uses the same override as baseUrl, so while cloudUrl is set both getters return the same
         * address and the SIM host is used only when it is null.
         */
        val simAuthUrl get() = SysConfig.cloudUrl ?: SIM_URL
    }

    object SIM {
        const val EXTERNAL_UNBIND = "auth-server/devicefeature"
        const val CARD_INFO = "flow-server/api/v1/app/query"
        const val BIND_CARD = "flow-server/api/v1/app/bind/"
        const val GET_IS_INSIDE_CARD = "api/mno/rs/v1/get_is_inside_card"
        const val COMMON_SIM_CARD = "/ZowellERP/tool/card-residual-flow"
    }

    object Account {
        /**
         * Const concatenation is allowed here because Base.PATH is itself const, giving
         * "api/mgr/lite/v1/user-login" at compile time.
         */
        const val LOGIN_PWD = Base.PATH + "user-login"
        const val GET_IMAGE_CODE = Base.PATH + "get-image-code"
        const val SEND_SMS = Base.PATH + "send-sms"
        const val SEND_EMAIL = Base.PATH + "send-email"
        const val REGISTER_PHONE = Base.PATH + "user-enroll"
        const val REGISTER_EMAIL = Base.PATH + "user-enroll-email"
        const val FORGET_PHONE_PWD = Base.PATH + "user-forget-phone-password"
        const val FORGET_EMAIL_PWD = Base.PATH + "user-forget-email-password"
        /**
         * The {sn} segment is left literal for the caller to replace before the request is sent.
         */
        const val USER_INFO = Base.PATH + "user-info/{sn}"
        const val MODIFY_PWD = Base.PATH + "safe/user-modify-password"
        const val DEL_USER = Base.PATH + "safe/delete-user"
        const val GET_COUNTRY_LIST = Base.PATH + "countries-internal"
    }

    object Obs {
        /**
         * Built on the user-center prefix, not the sale-server one, giving
         * "users-center-server/api/v1/userCenter/login".
         */
        const val OBS_LOGIN = Base.USER_CENTER_PATH + "api/v1/userCenter/login"
        const val OBS_OPEN_CLOUD_STORAGE = Base.OBS_PATH + "order/app/query-device-channel"
        const val DEV_ID = Base.OBS_PATH + "storages/register"
        const val DEV_IDS = Base.OBS_PATH + "storages/register/all"
        const val DEV_ORDER = Base.OBS_PATH + "storages/get-device-buy"
        const val DELETE_OBS = Base.OBS_INDEXES_SERVER + "clear/device-index"
        const val OBS_GET_STATUS = Base.OBS_PATH_V3 + "device/combo-status"
        const val QUERY_PAY_STATUS = Base.OBS_PATH + "alipay/querypaystatus"
        const val OBS_GET_HOME_ACTIVE = Base.OBS_PATH + "combo/get-Device-active-hint"
    }

    object APP {
        const val ORIENT_FLOW = Base.PATH + "safe/config"
    }

    /**
     * Numeric request type codes; the values are not consecutive, so they must be sent exactly as
     * listed.
     */
    object Code {
        const val TYPE_REGISTER = 1
        const val TYPE_FORGET_PWD = 2
        const val TYPE_LOGOFF = 7
    }

    object Device {
        const val GET_DEVICE_LIST = Base.PATH + "safe/get-device-list/{sn}"  //apk device list;
        const val QUERY_HOST = Base.PATH + "safe/get-host"                  //apk query host;
        const val MODIFY_DEVICE = Base.PATH + "safe/modify-device"          //apk modify device;
        const val BIND_DEVICE = Base.PATH + "safe/device-bind"              //apk bind device;
        const val UNBIND_DEVICE = Base.PATH + "safe/device-unbind"          //apk unbind device;
        const val DEL_DEVICE = Base.PATH + "safe/device-delete"             //apk delete device;
        const val RESET_DEVICE = Base.PATH + "safe/device-reset"            //apk reset device;
        const val ADD_DEVICE = Base.PATH + "safe/add-device"                //apk add device;
        const val ADD_HOST = Base.PATH + "safe/add-to-host"                //apk add to host device;

        const val DEVICE_ENCRYPT = Base.PATH + "safe/device-encrypt"  // 设备加密
        const val DEVICE_ENCRYPT_ADD = Base.PATH + "safe/encrypt-to-host"  // 设备加密添加
        const val GET_DEVICE_HOST_STATUS =
            Base.PATH + "safe/get-device-host-status"  // 判断设备是否在安全主机中
    }

    //device property Attr5;
    object Attr5 {
        const val DEVICE_ATTR5_ADD = Base.PATH + "safe/device-attribute-add"
        const val DEVICE_ATTR5_MODIFY = Base.PATH + "safe/device-attribute-modify"
        const val DEVICE_ATTR5_DEL = Base.PATH + "safe/device-attribute-delete"
    }

    object Share {
        const val SHARE_QR = Base.PATH + "safe/device-share-QRcode"
        const val SHARE_LIST = Base.PATH + "safe/get-share-list"
        const val SHARE_INFO = Base.PATH + "safe/get-share-info/{sn}"
        const val REJECT_SHARE = Base.PATH + "safe/device-info-cancel"   //拒绝接收分享;
        const val TRANSFER_DEVICE = Base.PATH + "safe/device-to-transfer"
        const val DEVICE_SHARE_LINK = Base.PATH + "safe/device-share-link"
        const val TRANSFER_CONFIRM_DEVICE = Base.PATH + "safe/device-confire-transfer"
        const val SHARE_PERMISSION_MODIFY = Base.PATH + "safe/device-share-modify/{id}"
        const val SHARE_DELETE_VISITOR = Base.PATH + "safe/device-share-delete"
        const val DEVICE_SHARE_ENTER = Base.PATH + "safe/device-share-enter"
        const val DEVICE_CONFIRM_SHARE = Base.PATH + "safe/device-confire-share"
    }

    object VMS {
        /**
         * Not under Base.PATH; {time} is a placeholder to be filled by the caller.
         */
        const val LOGIN = "api/mgr/loginv1/{time}/CipherText"
    }

    object Agreement {
        /**
         * Full absolute links, unlike the relative paths above, so they are used as they stand
         * without a base host.
         */
        const val USER_AGREEMENT = "http://maintenance.vendor.example/cn/app_cn_userAgreement.html"
        const val PRIVACY_AGREEMENT = "http://maintenance.vendor.example/cn/app_cn_privacy.html"
        const val LOGOFF_AGREEMENT = "http://maintenance.vendor.example/cn/app_cn_cancel.html"
    }

    object Push {
        const val DEVICE_SUB_ADD = Base.PATH + "safe/add-subscription"
        const val DEVICE_SUB_CANCEL = Base.PATH + "safe/cancel-subscription"
    }

    object Apk {
        const val GET_NEW_VERSION= Base.PATH + "get-new-version"
    }

    object Update {
        private const val BASE_UPDATE_URL = "erp.vendor.example:8090/UtilERP/device/GetCloudUpgradeHost"
        private const val BASE_UPDATE_TEST_URL = "203.0.113.10:8090/UtilERP/device/GetCloudUpgradeHost"
        val baseUrl get() = SysConfig.cloudUrl?.substringAfter("://")?.plus("UtilERP/device/GetCloudUpgradeHost") ?: BASE_UPDATE_URL
    }
}
