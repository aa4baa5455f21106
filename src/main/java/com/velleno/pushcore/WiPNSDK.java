/*
 * Coordinates push-notification subscriptions by exchanging short text commands with remote
 * servers through the NDT peer-to-peer library, as a lazily created singleton. A public entry
 * point maps the device DID prefix to a query-server list, init string and key, then tears down
 * and reinitializes NDT and SPS through initNDT. Next, subQuary checks that the server answers,
 * and WiPN_QueryAll asks one query server for the device, leaving the subscribe-server list in
 * gSubsString. Subscribe, ChkSubscribe or the private enablePush then send "key=value&" commands
 * through WiPN_API_Send to the servers in that list. Mutable fields, including static ones, carry
 * state between these steps, so the calls must run in that order. mutex_SendTo serializes only the
 * send/receive exchanges, not the field updates.
 */
package com.velleno.pushcore;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cs2.sps.SPS_API;
import com.torbemex.ppcs_api.DPS_API;
import com.ndt.ppcs_api.NDT_API;
import com.ndt.ppcs_api.st_NDT_NetInfo;
import com.velleno.pushcore.aipn.PushMsgModel;
import com.velleno.utils.PushLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WiPNSDK {
    private static final String TAG = "WiPNSDK";
    public static final int WiPN_ERROR_InvalidParameter = -1000;
    public static String LANG = "";
    private static WiPNSDK instance = null;
    /**
     * Text found between "Subs=" and the next "&" in the last query reply, set by getSubsString.
     * WiPN_API_Send reads it as a count followed by comma-separated server DIDs, for example
     * "3,S1,S2,S3". It keeps its old value, or null, when a later query fails.
     */
    private String gSubsString;
    private String initString = "EBGDEJBJKGJKGGJJEPGNFPEHHBNLCBMDCJFEFPHABJNJLDPBHNBHGIOIGOOMJIPOBNJPPDDILMNGFKHGJMIBJDBJ";
    private String initString_ZWAP = "EBGDEJBJKGJKGGJJEPGNFPEHHBNLCBMDCJFEFPHABJNJLDPBHNBHGIOIGOOMJIPOBNJPPDDILMNGFKHGJMIBJDBJ";
    private String initString_GLS = "EBGAEDBDKJJAGMJDEEGBFDEPHKMLHFIIHEAIBAGHEBJNPFKGGBBCGLPDDGKDNJPFBAILKECCLFNIEICPNNILJHEHNALHBEHDBFHIDHFPILOEBNGAFG";
    private String initString_iotb = "EEGDFHBLKGJOGCJEFOHCFOFMDBNIDOMEBFGMGCAHGKLKIKMKBOHDAMIPEGMKLLMMCOPENFBAJPKNDAFNKNLHIOEPMLKNBMGOEKDCHOBLIEPPAKHGADAIOEMAHBNAFJGB";
    /**
     * Query servers that subQuary contacts. The public entry points replace this array according
     * to the device DID prefix before each query.
     */
    private String[] QueryDID = {"ZWYZ-000003-KMZBM", "ZWYZ-000004-FKZEP", "ZWYZ-000005-TDTUK", "ZWYZ-000006-HZCBL", "ZWYZ-000007-NRLGW", "ZWYZ-000008-NWNJC"};
    private String[] QueryDID_ZWIOTB={"IOTBAA-000003-HDLYX","IOTBAA-000004-ZZRGJ","IOTBAA-000005-WYYUC","IOTBAA-000006-ZMJFF","IOTBAA-000007-GGWCG","IOTBAA-000008-MLJWK","IOTBAA-000009-MKFYV","IOTBAA-000010-MTDEF"};
    private WiPN_StringEncDec iPNStringEncDec = new WiPN_StringEncDec();
    private static final String gEncDecKey = "YOUR_AES128_KEY_";
    private static final String aes128key_old = "YOUR_AES128_KEY_";
    private static final String aes128key_ZWIOTB = "YOUR_ZWIOTB_KEY_";
    /**
     * Key passed to NDT_PPCS_Initialize by initNDT. It is static and reassigned per DID prefix, so
     * it must be set before initNDT runs.
     */
    private static String aes128key = "YOUR_AES128_KEY_";
    /**
     * Sent as the CH= field of Subscribe and enablePush commands. Nothing in this class changes it
     * from 0.
     */
    private long gEventCH = 0;
    /**
     * When non-empty, it must be exactly 16 characters, and every command and reply passes through
     * iPNStringEncDec. While it is null, commands go out as plain bytes and replies land directly
     * in the caller's buffer.
     */
    private String gWiPN_Key = null;
    private boolean querySuccess = false;//查询CS是否成功
    /**
     * Held by WiPN_QueryAll and WiPN_API_Send for a whole send/receive exchange, so only one NDT
     * exchange from this object runs at a time.
     */
    private Lock mutex_SendTo = new ReentrantLock();
    private int SendToMode = 1;
    public String AG_Name = "";
    private String curDid = "";
    /**
     * Entries parsed from a ChkSubscribe "List=" reply, key before ":" and value after it.
     * checkSubscribe clears it and reports its keys.
     */
    Map<String, String> gSubscribed_DID_CH = new HashMap<String, String>();
    private boolean gDID_Subscribed = false;
    public static String gAPP_Name = "";
    public static String sub_token = "";
    /**
     * RET= value from the last failed ChkSubscribe reply. It stays empty when the failure was in
     * transport.
     */
    private String chkErrorStr = "";


    private WiPNSDK() {
    }

    /**
     * Creates the single instance on first use, checking again under the class lock so that two
     * racing first calls build only one object.
     */
    public static WiPNSDK getInstance() {
        if (instance == null) {
            synchronized (WiPNSDK.class) {
                if (instance == null) {
                    instance = new WiPNSDK();
                }
            }
        }

        return instance;
    }

    /**
     * Fetches a fresh token from the DPS service and stores it in the static sub_token, which
     * later commands send as INFO=. An empty string means failure.
     */
    public static String getDPSToken() {
        String serverstring = PushConstants.DPS_SERVER;
        String aes128key = "YOUR_AES128_KEY_";
        int port = 32750;

        int iRet = DPS_API.DPS_Initialize(serverstring, port, aes128key, 0);

        // An initialize result of -2 is let through, the same as success. Any other negative code
        // aborts before a token is requested.
        if (iRet < 0 && iRet != -2) {
            PushLog.d(TAG, "" + String.format("DPS_Initialize fail ret=%d[%s]", iRet, iRet));
            return "";
        }

        int hand_sub_size = 48;
        byte[] hand_sub_bufer = new byte[hand_sub_size];
        Arrays.fill(hand_sub_bufer, (byte) 0);

        iRet = DPS_API.DPS_TokenAcquire(hand_sub_bufer, hand_sub_size);
        if (iRet < 0) {
            PushLog.e(TAG, "DPS_TokenAcquire fail ret = " + iRet);
            return "";
        }
        // Only the first 32 of the 48 buffer bytes become the token, decoded with the platform
        // default charset. DPS is deinitialized only on this success path.
        sub_token = new String(Arrays.copyOf(hand_sub_bufer, 32));
        PushLog.e(TAG, "get new token:" + sub_token);
        DPS_API.DPS_DeInitialize();

        return sub_token;
    }

    /**
     * Starts NDT with the current initString and aes128key, so callers set both fields first.
     */
    public int initNDT() {
        int iRet = NDT_API.NDT_PPCS_Initialize(initString, 0, null, aes128key);


        // Polls up to 300 times at 10 ms intervals (about 3 s) until time_NDT reports a nonzero
        // UTC value. WiPN_API_Send stamps every command with that value, and the loop gives up
        // silently if it stays 0.
        for (int i = 0; i < 300; i++) {
            long unixTime = time_NDT(null);
            if (0 != unixTime) {
                PushLog.d(TAG, "UTCT=0x" + Long.toHexString(unixTime));
                break;
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        SPS_API.CS2_SPS_Initialize();

        // 0 and -1 both count as a usable library. Callers treat only results below -1 as failure.
        if (iRet == 0 || iRet == -1) {
            PushLog.d(TAG, "NDT_PPCS_Initialize Success");
        } else {
            PushLog.d(TAG, "NDT_PPCS_Initialize fail, ret:" + iRet + ", 请查看 NDT 错误码");
        }
        return iRet;
    }

    /**
     * Runs the whole subscribe or unsubscribe exchange on the calling thread and blocks through
     * network detection and receive timeouts of several seconds. The outcome goes to the handler
     * as what=1001 (failure, with an error code string) or what=1002 (success, code "0").
     */
    public void subOrUnSub(Handler handler, String did, boolean sub) {
        int iRet;
        String did_prefix = "";
        // Subscribe reads curDid rather than a parameter, so it must be set before Subscribe runs.
        curDid = did;
        Message msg = handler.obtainMessage();
        // String.split never yields a null element, so did_prefix is always non-null. A DID
        // without "-" uses the whole string as its prefix.
        String[] split = did.split("-");
        did_prefix = split[0];
        if (did_prefix != null) {
            // Prefixes are matched with contains, and "ZWYZ" is tested first. A prefix that
            // matches neither keeps whatever servers, init string and key the previous call left.
            if (did_prefix.contains("ZWYZ")) {
                QueryDID = new String[]{"ZWYZ-000003-KMZBM", "ZWYZ-000004-FKZEP", "ZWYZ-000005-TDTUK", "ZWYZ-000006-HZCBL", "ZWYZ-000007-NRLGW", "ZWYZ-000008-NWNJC"};
                initString = initString_ZWAP;
                aes128key = gEncDecKey;
            } else if (did_prefix.contains("GLS")) {
                QueryDID = new String[]{"ZWGLS-000003-NKFYH", "ZWGLS-000004-SEJDY", "ZWGLS-000005-YYWRS", "ZWGLS-000006-MFWFU", "ZWGLS-000007-FEHRJ", "ZWGLS-000008-FVHDH",};
                initString = initString_GLS;
                aes128key = gEncDecKey;
            }
        }

        // Both libraries are deinitialized before initNDT so that the init string chosen above
        // takes effect.
        NDT_API.NDT_PPCS_DeInitialize();
        SPS_API.CS2_SPS_DeInitialize();
        iRet = initNDT();
        if (iRet < -1) {
            sendMsg(msg, 1001, sub ? "Subscribe" : "UnSubscribe", AG_Name, sub_token, did, iRet + "");
            return;
        }

        if (sub) {
            // Any nonzero query result is reported as failure, including -1 when network detection
            // got no server hello.
            iRet = subQuary(curDid, QueryDID);
            if (iRet != 0) {
                sendMsg(msg, 1001, "Subscribe", AG_Name, sub_token, did, iRet + "");
                return;
            }
            // Subscribe returns either the server's reply text or a negative transport code as
            // text. Only a reply containing "OK" counts as success.
            String result = Subscribe("Subscribe");
            if (result.contains("OK")) {
                sendMsg(msg, 1002, "Subscribe", AG_Name, sub_token, did, "0");
            } else {
                sendMsg(msg, 1001, "Subscribe", AG_Name, sub_token, did, result);
            }

        } else {
            iRet = subQuary(curDid, QueryDID);
            if (iRet != 0) {
                sendMsg(msg, 1001, "UnSubscribe", AG_Name, sub_token, did, iRet + "");
                return;
            }
            String result = Subscribe("UnSubscribe");
            if (result.contains("OK")) {
                sendMsg(msg, 1002, "UnSubscribe", AG_Name, sub_token, did, "0");
            } else {
                sendMsg(msg, 1001, "UnSubscribe", AG_Name, sub_token, did, result);
            }
        }
    }

    /**
     * Fills the Message the caller obtained from the handler and dispatches it. Each Message is
     * sent once, and the subscription key is always left empty.
     */
    private void sendMsg(Message msg, int what, String action, String agent, String token, String did, String errorCode) {
        msg.what = what;
        PushMsgModel model = new PushMsgModel();
        model.setDid(did);
        model.setAction(action);
        model.setAgent(agent);
        model.setToken(token);
        model.setSubKey("");
        model.setErrorCode(errorCode);
        msg.obj = model;
        msg.sendToTarget();
    }

    /**
     * Stores agent, app name and token in the shared fields that every later command reads. It
     * then queries with the GLS server list and a fixed DID and reports the subscription state to
     * the handler.
     */
    public int checkSubscribe(Handler handler, String agent, String appName, String token) {
        int iRet = 0;
        sub_token = token;
        AG_Name = agent;
        gAPP_Name = appName;
        chkErrorStr = "";
        if (gSubscribed_DID_CH != null) {
            gSubscribed_DID_CH.clear();
        }

        Message msg = handler.obtainMessage();
        String did = "NGLSPP-545104-BENFH";

        QueryDID = new String[]{"ZWGLS-000003-NKFYH", "ZWGLS-000004-SEJDY", "ZWGLS-000005-YYWRS", "ZWGLS-000006-MFWFU", "ZWGLS-000007-FEHRJ", "ZWGLS-000008-FVHDH",};
        initString = initString_GLS;
        aes128key = gEncDecKey;
        NDT_API.NDT_PPCS_DeInitialize();
        SPS_API.CS2_SPS_DeInitialize();
        iRet = initNDT();
        // On init failure, what carries the raw negative init code and no Bundle is attached.
        if (iRet < -1) {
            msg.what = iRet;
            msg.sendToTarget();
            return iRet;
        }

        // The query result is ignored. If no "Subs=" was found, ChkSubscribe uses the previous
        // gSubsString, and a null value there makes WiPN_API_Send return -1000, which is reported
        // as 1008.
        subQuary(did, QueryDID);

        //检查WiPN订阅状态
        iRet = ChkSubscribe(did);
        // The Bundle always carries CK_PLATFORM and CK_DID. sub_list is added only when
        // ChkSubscribe filled the map.
        Bundle data = new Bundle();
        if (gSubscribed_DID_CH != null) {
            if (gSubscribed_DID_CH.size() > 0) {
                // Joins the map keys with commas, for example {A=1, B=2} becomes "A,B". HashMap
                // iteration order is unspecified, so the order of the list is not stable.
                StringBuilder did_list = new StringBuilder();
                Iterator<String> iterator = gSubscribed_DID_CH.keySet().iterator();
                while (iterator.hasNext()) {
                    did_list.append(iterator.next());
                    if (iterator.hasNext()) {
                        did_list.append(",");
                    }
                }
                data.putString("sub_list", did_list.toString());
            }
        }
        // 1005 means a list of subscriptions came back, 1007 means the list held "00,", and 1008
        // covers every other outcome, with chk_error added when a RET= value was parsed.
        if (1005 == iRet) {
            msg.what = 1005;
        } else if (1007 == iRet) {
            msg.what = 1007;
        } else {
            msg.what = 1008;
            if (null != chkErrorStr && chkErrorStr.length() > 0) {
                data.putString("chk_error", chkErrorStr);
            }
        }

        data.putString("CK_PLATFORM", "CK_WIPN");
        data.putString("CK_DID", did);
        msg.setData(data);
        msg.sendToTarget();
        return iRet;
    }

    /**
     * Public variant that returns the transport code instead of posting to a handler. It runs the
     * same prefix routing, reinitialization and query as subOrUnSub before sending EnablePush or
     * DisablePush.
     */
    public int enablePush(String agent, String appName, String token, String did, boolean enable) {
        sub_token = token;
        AG_Name = agent;
        gAPP_Name = appName;

        String[] split = did.split("-");
        String did_prefix = split[0];
        if (did_prefix != null) {
            if (did_prefix.contains("ZWYZ")) {
                QueryDID = new String[]{"ZWYZ-000003-KMZBM", "ZWYZ-000004-FKZEP", "ZWYZ-000005-TDTUK", "ZWYZ-000006-HZCBL", "ZWYZ-000007-NRLGW", "ZWYZ-000008-NWNJC"};
                initString = initString_ZWAP;
                aes128key = gEncDecKey;
            } else if (did_prefix.contains("NGL") || did_prefix.contains("NGLS")) {
                QueryDID = new String[]{"ZWGLS-000003-NKFYH", "ZWGLS-000004-SEJDY", "ZWGLS-000005-YYWRS", "ZWGLS-000006-MFWFU", "ZWGLS-000007-FEHRJ", "ZWGLS-000008-FVHDH",};
                // The same value as initString_GLS.
                initString = "EBGAEDBDKJJAGMJDEEGBFDEPHKMLHFIIHEAIBAGHEBJNPFKGGBBCGLPDDGKDNJPFBAILKECCLFNIEICPNNILJHEHNALHBEHDBFHIDHFPILOEBNGAFG";
                aes128key = gEncDecKey;
            }
        } else {
            return WiPN_ERROR_InvalidParameter;
        }

        NDT_API.NDT_PPCS_DeInitialize();
        SPS_API.CS2_SPS_DeInitialize();
        int iRet = initNDT();
        // Init codes below -1 are returned unchanged. The query result is ignored, as in
        // checkSubscribe.
        if (iRet < -1) {
            return iRet;
        }
        subQuary(did, QueryDID);
        return enablePush(agent, token, did, enable);
    }

    /**
     * Builds a command such as "DID=X-1-Y&CH=0&AG=a&APP=b&INFO=t&ACT=EnablePush&", to which
     * WiPN_API_Send appends "UTCT=0x<hex>&". The return is the transport code: a reply without
     * "OK" is only logged and still yields a non-negative result.
     */
    private int enablePush(String agent, String token, String did, boolean enable) {
        int iRet = -1;
        String setString = "DID=" + did + "&CH=" + gEventCH + "&AG=" + agent + "&APP=" + gAPP_Name + "&INFO=" + token + "&ACT=";
        if (enable) {
            setString += "EnablePush&";
        } else {
            setString += "DisablePush&";
        }
        PushLog.e(TAG, "enablePush:" + setString);

        byte[] recv_buff = new byte[128];
        int[] recv_size = new int[1];
        recv_size[0] = 128;
        iRet = WiPN_API_Send(gSubsString, setString, recv_buff, recv_size, null, null, null);
        if (iRet < 0) {
            PushLog.e(TAG, "enablePush:, CH:" + gEventCH + ", set " +
                    ((enable) ? "EnablePush" : "DisablePush") + " failed:" + iRet);
        } else {
            String resultString = getAvailableString(recv_buff);
            if (resultString.contains("OK")) {
                PushLog.e(TAG, "enablePush:, CH:" + gEventCH + ", set " +
                        ((enable) ? "EnablePush" : "DisablePush") + " OK");
            } else {
                PushLog.e(TAG, "enablePush:, CH:" + gEventCH + ", set " +
                        ((enable) ? "EnablePush" : "DisablePush") + " failed:" + resultString);
            }
        }


        return iRet;
    }


    /**
     * Runs network detection first and returns -1 without querying when the server did not answer.
     * Otherwise it returns the WiPN_QueryAll code whether or not "Subs=" was found, and
     * querySuccess is set only when it was.
     */
    private int subQuary(String did, String[] QueryDID) {
        int[] bServerHelloAck = new int[1]; //0=fail 1=ok
        NetworkDetect(bServerHelloAck);
        if (1 != bServerHelloAck[0]) {
            return -1;
        }
        byte[] sn_buff = new byte[1024 + 256];
        Arrays.fill(sn_buff, (byte) 0);
        int[] sn_size = new int[1];
        sn_size[0] = sn_buff.length;
        int cmd_result = 0;
        cmd_result = WiPN_QueryAll(did, QueryDID, sn_buff, sn_size, null, null);
        // Only the bytes before the first zero are turned into text, using the platform default
        // charset.
        String queryResultString = new String(Arrays.copyOf(sn_buff, getValidLength(sn_buff)));
        PushLog.d(TAG, "WiPN_QueryAll (" + sn_size[0] + " byte): " + queryResultString);

        if (cmd_result >= 0) {
            int subsPos = queryResultString.indexOf("Subs=");
            // The test is > 0 rather than >= 0, so a reply that starts with "Subs=" is handled as
            // a failed query.
            if (subsPos > 0) {
                getSubsString(queryResultString);
                PushLog.d(TAG, "WiPN Query SubsString=" + gSubsString);
                querySuccess = true;
            } else {
                PushLog.d(TAG, "WiPN Query failed:" + queryResultString);
            }
        } else {
            PushLog.d(TAG, "WiPN Query failed:" + cmd_result);//发送失败错误代码
        }
        return cmd_result;
    }

    /**
     * Sends "DID=<device>&" to one query server chosen by random rotation and waits up to 3 s for
     * the reply, which lands in QSResultBuf with QSResultBufSize updated. Every invalid argument
     * returns -1000 before any lock is taken.
     */
    public int WiPN_QueryAll(String Device_DID, String[] QS_DID, byte[] QSResultBuf, int[] QSResultBufSize, String NDTByServerString, String NDTByAES128Key) {
        int iRet = -1;
        int iIndex = 0;
        int iSendHandle = -1;
        int iFailCount = 0;
        int iRecvFailCount = 0;
        if (null == Device_DID || 0 == Device_DID.length()) {
            PushLog.d(TAG, "WiPN_QueryAll: Invalid Device DID!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null == QS_DID || 0 == QS_DID.length) {
            PushLog.d(TAG, "WiPN_QueryAll: Invalid QS DID!!");
            return WiPN_ERROR_InvalidParameter;
        }
        // Stops at the first null entry, so the check below rejects an array that contains any
        // null.
        for (iIndex = 0; iIndex < QS_DID.length; iIndex++) {
            if (null == QS_DID[iIndex])
                break;
        }

        if (iIndex != QS_DID.length) {
            PushLog.d(TAG, "WiPN_QueryAll: _QS_DID[" + iIndex + "] have no DID!!");
            return WiPN_ERROR_InvalidParameter;
        }
        if (null == QSResultBuf || 0 == QSResultBufSize[0]) {
            PushLog.d(TAG, "WiPN_QueryAll: Invalid QSResultBuf or BufSize!!");
            return WiPN_ERROR_InvalidParameter;
        }

        // The optional server string must be at least 48 characters and the optional key exactly
        // 16 characters. A server string without a key is rejected.
        if (null != NDTByServerString && 48 > NDTByServerString.length()) {
            PushLog.d(TAG, "WiPN_QueryAll: Invalid NDTByServerString Parameter!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null != NDTByAES128Key && 16 != NDTByAES128Key.length()) {
            PushLog.d(TAG, "WiPN_QueryAll: Invalid NDTByAES128Key Parameter!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null != NDTByServerString && null == NDTByAES128Key) {
            PushLog.d(TAG, "WiPN_QueryAll: NDTByAES128Key is null, Invalid NDTByAES128Key!!");
            return WiPN_ERROR_InvalidParameter;
        }

        String QueryCmd = "DID=" + Device_DID + "&";
        PushLog.d(TAG, "WiPN_QueryAll: QueryCmd: " + QueryCmd);
        byte[] cmd_buf;
        int cmd_size = QueryCmd.length();

        // The encryption buffer is 2n+3 bytes. For "DID=ABC-1-X&" (12 characters) that is 27
        // bytes.
        int enc_buf_size = (cmd_size * 2 + 3);
        byte[] enc_buff = new byte[enc_buf_size];
        Arrays.fill(enc_buff, (byte) 0);

        if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
            PushLog.d(TAG, "WiPN_QueryAll: WiPN_Key length=" + gWiPN_Key.length());
            if (16 != gWiPN_Key.length()) {
                PushLog.d(TAG, "WiPN_QueryAll: Invalid WiPN Key!!");
                return WiPN_ERROR_InvalidParameter;
            }
            iPNStringEncDec.iPN_StringEnc(gWiPN_Key.getBytes(), QueryCmd.getBytes(), enc_buff, enc_buf_size);
            cmd_buf = enc_buff;
            // The encrypted length is the count of bytes before the first zero in the output.
            cmd_size = getValidLength(cmd_buf);
        } else {
            cmd_buf = QueryCmd.getBytes();
        }


        int DIDCount = QS_DID.length;
        // Holds one slot per server plus a trailing slot fixed at 1. A slot is 0 while untried, -1
        // after a first -27 failure, and 1 once the server either took the command or was given
        // up.
        byte[] DID_result = new byte[DIDCount + 1]; //DID_result针对每个DID(QS_DID)发送的结果，若为-1，表示发送失败，若为1，表示发送成功，若为0，表示未发送
        Arrays.fill(DID_result, (byte) 0);
        DID_result[DIDCount] = 1;

        Random rand = new Random();
        rand.setSeed(System.currentTimeMillis());
        // Clearing the sign bit keeps the start non-negative. If nextInt gives -5, 2147483643 % 6
        // = 3, so with 6 servers the pre-increment below tries indexes 4, 5, 0, 1, 2, 3 in turn.
        int iNum = (rand.nextInt() & 0x7FFFFFFF) % DIDCount;

        mutex_SendTo.lock();
        try {
            PushLog.d(TAG, "WiPN_QueryAll: " + "get the mutex_SendTo lock!");

            // The loop repeats only when a receive is retried. While the handle is still valid it
            // skips the send step and receives again.
            while (true) {
                // 句柄有效时只重新接收，无效时才重新发送
                if (iSendHandle < 0) {
                    for (iIndex = 0; iIndex < DIDCount; iIndex++) {
                        int iIndex_ByRand = ++iNum % DIDCount;
                        if (1 == DID_result[iIndex_ByRand]) { //已经发送成功，不用再发
                            continue;
                        }

                        PushLog.d(TAG, "WiPN_QueryAll: send cmd to QS[" + iIndex_ByRand + "]=" + QS_DID[iIndex_ByRand] + ", cmdSize=" + cmd_size + ", NDT_PPCS_SendTo ...");
                        if (null == NDTByServerString) {
                            iSendHandle = NDT_API.NDT_PPCS_SendTo(QS_DID[iIndex_ByRand], cmd_buf, cmd_size, SendToMode);
                        } else {
                            iSendHandle = NDT_API.NDT_PPCS_SendToByServer(QS_DID[iIndex_ByRand], cmd_buf, cmd_size, SendToMode, NDTByServerString, NDTByAES128Key);
                        }
                        iRet = iSendHandle;
                        if (iSendHandle < 0) {
                            PushLog.d(TAG, "WiPN_QueryAll: send cmd to QS(" + QS_DID[iIndex_ByRand] + ") failed: ret=" + iSendHandle);
                            // A server that already failed once with -27 is given up on its second
                            // failure.
                            if (-1 == DID_result[iIndex_ByRand]) {
                                DID_result[iIndex_ByRand] = 1;
                            } else if (-23 == iSendHandle) {
                                if (++iFailCount > 5) {
                                    iFailCount = 0;
                                    DID_result[iIndex_ByRand] = 1;
                                } else {
                                    iIndex--;
                                    iNum--;
                                }
                            } else if (-27 == iSendHandle) {
                                DID_result[iIndex_ByRand] = -1;
                                iIndex--;
                                iNum--;
                                iFailCount = 0;
                            }
                            continue;
                        }
                        DID_result[iIndex_ByRand] = 1;
                        break;
                    }
                    // No server accepted the command, so iRet keeps the last send error.
                    if (iSendHandle < 0) { //没有一个QS能够发送成功
                        break;
                    }
                }

                byte[] enc_recv_buff = new byte[1024 + 256];
                Arrays.fill(enc_recv_buff, (byte) 0);
                int[] enc_recv_size = new int[1];
                enc_recv_size[0] = enc_recv_buff.length;

                // Equals the index of the successful send, because that index was computed as
                // ++iNum % DIDCount.
                int iQS_Number = (iNum % DIDCount);
                PushLog.d(TAG, "WiPN_QueryAll: send cmd to QS(" + QS_DID[iQS_Number] + ") success! Handle=" + iSendHandle + ", NDT_PPCS_RecvFrom set Timeout: 3000 ms ...");
                if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
                    iRet = NDT_API.NDT_PPCS_RecvFrom(iSendHandle, enc_recv_buff, enc_recv_size, 3000);//设置超时等待响应时间3s
                } else {
                    iRet = NDT_API.NDT_PPCS_RecvFrom(iSendHandle, QSResultBuf, QSResultBufSize, 3000);
                }
                if (iRet < 0) {
                    PushLog.d(TAG, "WiPN_QueryAll: " + "NDT_PPCS_RecvFrom: QS[" + iQS_Number + "]=" + QS_DID[iQS_Number] + ", ret=" + iRet);
                    // These three codes get a single extra receive on the same handle.
                    // iRecvFailCount is 0 on the first failure, so the loop continues, and 1 on
                    // the second, so the loop falls through to break.
                    if (-27 == iRet || -29 == iRet || -3 == iRet) {
                        if (1 != iRecvFailCount++) {
                            continue;
                        }
                    } else if (-36 == iRet) {
                        NDT_API.NDT_PPCS_CloseHandle(iSendHandle);
                        PushLog.d(TAG, "WiPN_QueryAll: " + "NDT_PPCS_CloseHandle(" + iSendHandle + ")! retry to send ...");
                        iSendHandle = -1;
                        continue;
                    }
                } else {
                    if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
                        // Decrypts into the caller's buffer and sets the size to the decrypted
                        // text's length before its first zero.
                        iPNStringEncDec.iPN_StringDnc(gWiPN_Key.getBytes(), enc_recv_buff, QSResultBuf, QSResultBufSize[0]);
                        QSResultBufSize[0] = getValidLength(QSResultBuf);
                    }

                    PushLog.d(TAG, "WiPN_QueryAll: From Server(Handle=" + iSendHandle + ",QS[" + iIndex + "]=" + QS_DID[iIndex] + ",Size=" + QSResultBufSize[0] + "):" + getAvailableString(QSResultBuf));
                }
                break;
            }
        } finally {
            mutex_SendTo.unlock();
            PushLog.d(TAG, "WiPN_QueryAll: " + "release the mutex_SendTo lock!");
        }

        // The handle is closed after the lock is released. The return value is the last receive
        // code if a send succeeded, otherwise the last send code.
        if (iSendHandle >= 0) {
            NDT_API.NDT_PPCS_CloseHandle(iSendHandle);
            PushLog.d(TAG, "WiPN_QueryAll: " + "NDT_PPCS_CloseHandle(" + iSendHandle + ") done!");
        }

        return iRet;
    }

    /**
     * Sends a Subscribe or UnSubscribe command built from curDid and the shared fields to the
     * servers in gSubsString. It returns the reply text, whether or not it contains "OK", or a
     * negative code as decimal text, for example "-3" after three -3 failures.
     */
    public String Subscribe(String action) {
        boolean bSub = false;
        String setString = "";
        setString = "DID=" + curDid + "&CH=" + gEventCH + "&AG=" + AG_Name + "&APP=" + gAPP_Name + "&INFO=" + sub_token + "&ACT="
                + action + "&";
        bSub = action.equals("Subscribe") ? true : false;

        byte[] recv_buff = new byte[128];
        int[] recv_size = new int[1];
        int iRet = -1;

        for (int i = 0; i < 3; i++) {//失败重试次数
            // The size is an in/out value, so it is reset to the full 128 bytes before each
            // attempt.
            recv_size[0] = 128;
            iRet = WiPN_API_Send(gSubsString, setString, recv_buff, recv_size, null, null, null);
            if (iRet < 0) {
                PushLog.d(TAG, curDid + ", CH:" + gEventCH + " " +
                        action + " failed:" + iRet);
                // Only -36 and -3 use up one of the three attempts. Any other negative code ends
                // the loop at once.
                if ((-36 == iRet) || (-3 == iRet)) {
                    continue;
                }

                break;
            } else {
                String resultString = getAvailableString(recv_buff);
                PushLog.d(TAG, "WiPN " + action + ": DID:" + curDid + ", CH:" + gEventCH + ", " + resultString);

                if (resultString.contains("OK")) {
                    PushLog.e(TAG, curDid + ", CH:" + gEventCH + ", " + action + " OK");
                    return resultString;
                }

                PushLog.e(TAG, curDid + ", CH:" + gEventCH + ", " + action + " failed:" + resultString);
                return resultString;
            }
        }

        return iRet + "";
    }

    /**
     * Asks for the subscriptions of DID, with no CH field, and maps the reply to 1005, 1007 or
     * 1008.
     */
    private int ChkSubscribe(String DID) {
        int iRet = -1000;
        gDID_Subscribed = false;
        String setString = "";
        setString = "DID=" + DID + "&AG=" + AG_Name + "&APP=" + gAPP_Name + "&INFO=" + sub_token + "&ACT="
                + "ChkSubscribe" + "&";

        byte[] recv_buff = new byte[512];
        int[] recv_size = new int[1];
        recv_size[0] = recv_buff.length;
        iRet = WiPN_API_Send(gSubsString, setString, recv_buff, recv_size, null, null, null);

        if (iRet < 0) {
            PushLog.e(TAG, DID + ", ChkSubscribe failed: 1008");
            return 1008;
        } else {
            String resultString = getAvailableString(recv_buff);
            System.out.println("WiPN ChkSubscribe: DID:" + DID + ", " + resultString);

            if (resultString.contains("List=")) {
                // The list runs from "List=" to the first "&" in the reply. For
                // "List=ag1:3,ag2:5&" the map becomes {ag1=3, ag2=5}, and entries without ":" are
                // skipped.
                String listString = resultString.substring(resultString.indexOf("List=") + "List=".length(), resultString.indexOf("&"));
                // A list containing "00," returns 1007 and leaves the map empty, since
                // checkSubscribe cleared it.
                if (listString.contains("00,")) {
                    PushLog.e(TAG, DID + ", CH:" + gEventCH + " 尚未订阅." + listString);
                    return 1007;
                } else {
                    String[] AG_CH = listString.split(",");
                    gSubscribed_DID_CH.clear();
                    for (String s : AG_CH) {
                        String[] v = s.split(":");
                        if (v.length > 1) {
                            PushLog.e(TAG, DID + ", v[0]:" + v[0] + " v[1]." + v[1]);
                            gSubscribed_DID_CH.put(v[0], v[1]);
                        }
                    }
                }
                return 1005;
            } else {
                // The RET= value is cut up to the first "&" in the reply and kept for
                // checkSubscribe's chk_error.
                chkErrorStr = resultString.substring(resultString.indexOf("RET=") + "RET=".length(), resultString.indexOf("&"));
                PushLog.e(TAG, DID + ", ChkSubscribe failed: RET=" + chkErrorStr);
                return 1008;
            }
        }
    }

    /**
     * Sends the command, stamped with the current NDT time, to the listed subscribe servers in
     * order until one accepts it. It then waits up to 6 s for one reply, with no receive retry.
     * reserved is not read.
     */
    public int WiPN_API_Send(String SubscribeServerDIDString, String SubscribeCmdString, byte[] QSResultBuf, int[] QSResultBufSize, String reserved, String NDTByServerString, String NDTByAES128Key) {
        int iRet;
        int iIndex;
        int iSendHandle = -1;

        int DID_numb = 0;
        Lock lock = mutex_SendTo;
        String[] did_by_numb;
        byte[] DID_result;

        if (null == SubscribeServerDIDString || 0 == SubscribeServerDIDString.length()) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid ServerDIDString!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null == SubscribeCmdString || 0 == SubscribeCmdString.length()) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid Cmd!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null == QSResultBuf || 0 == QSResultBufSize[0]) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid ResultBuf or BufSize!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null != NDTByServerString && 48 > NDTByServerString.length()) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid NDTByServerString Parameter!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null != NDTByAES128Key && 16 != NDTByAES128Key.length()) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid NDTByAES128Key Parameter!!");
            return WiPN_ERROR_InvalidParameter;
        }

        if (null != NDTByServerString && null == NDTByAES128Key) {
            PushLog.d(TAG, "WiPN_API_Send: NDTByAES128Key is null, Invalid NDTByAES128Key!!");
            return WiPN_ERROR_InvalidParameter;
        }

        // Reads a count and a server list from the string. With no "=", numbIndex is 0, so
        // "3,S1,S2,S3" gives the count 3 and the list S1, S2, S3. Text before a leading "key=" is
        // skipped.
        int charIndex = SubscribeServerDIDString.indexOf(",");
        int numbIndex = SubscribeServerDIDString.indexOf("=") + 1;
        if (charIndex < 0 || numbIndex > charIndex) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid ServerDIDString!!");
            return WiPN_ERROR_InvalidParameter;
        }
        String DID_Numb = SubscribeServerDIDString.substring(numbIndex, charIndex);
        try {
            DID_numb = Integer.valueOf(DID_Numb);
        } catch (NumberFormatException e) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid ServerDIDString!!");
            return WiPN_ERROR_InvalidParameter;
        }

        did_by_numb = SubscribeServerDIDString.substring(charIndex + 1).split(",");

        if (DID_numb < 0) {
            PushLog.d(TAG, "WiPN_API_Send: Invalid ServerDIDString!!");
            return WiPN_ERROR_InvalidParameter;
        }
        // A count larger than the list is clamped, so "5,S1,S2" uses 2 servers. A count of 0 sends
        // nothing and returns -1.
        if (DID_numb > did_by_numb.length) {
            DID_numb = did_by_numb.length;
        }

        DID_result = new byte[DID_numb + 1]; //DID_result针对每个DID(did_by_numb)发送的结果，若为-1，表示发送失败，若为1，表示发送成功，若为0，表示未发送
        Arrays.fill(DID_result, (byte) 0);
        DID_result[DID_numb] = 1;

        lock.lock();
        try {
            PushLog.d(TAG, "WiPN_API_Send: " + "get the mutex_SendTo lock!");
            int iFailCount = 0;//订阅某个设备时订阅失败的次数
            iRet = -1;
            int index = 0;

            // This loop body ends with a break on every path, so it runs at most once. Repeated
            // sends come only from the iIndex decrements inside the for loop.
            while (iSendHandle < 0) {
                for (iIndex = 0; iIndex < DID_numb; iIndex++) {

                    index = iIndex;
                    if (1 == DID_result[iIndex]) { //已经发送成功，不用再发
                        continue;
                    }

                    // The time stamp is taken for each attempt, so a retried command carries a
                    // fresh UTCT value and is encrypted again.
                    String cmdString = SubscribeCmdString + "UTCT=0x" + Long.toHexString(time_NDT(null)) + "&";
                    PushLog.d(TAG, "WiPN_API_Send: " + cmdString);
                    int cmd_size = cmdString.length();

                    byte[] cmd_buf;
                    int enc_buf_size = (cmd_size * 2 + 3);
                    byte[] enc_buff = new byte[enc_buf_size];
                    Arrays.fill(enc_buff, (byte) 0);
                    if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
                        PushLog.d(TAG, "WiPN_API_Send: WiPN_Key length=" + gWiPN_Key.length());
                        if (16 != gWiPN_Key.length()) {
                            PushLog.d(TAG, "WiPN_API_Send: " + "Invalid WiPN Key!!");
                            // Returning here still releases the lock through finally.
                            return WiPN_ERROR_InvalidParameter;
                        }

                        iPNStringEncDec.iPN_StringEnc(gWiPN_Key.getBytes(), cmdString.getBytes(), enc_buff, enc_buf_size);

                        cmd_buf = enc_buff;
                        cmd_size = getValidLength(cmd_buf);
                    } else {
                        cmd_buf = cmdString.getBytes();
                    }

                    PushLog.d(TAG, "WiPN_API_Send: send cmd to SN[" + iIndex + "]=" + did_by_numb[iIndex] + ", cmdSize=" + cmd_size + ", NDT_PPCS_SendTo ...");

                    if (null == NDTByServerString) {
                        iRet = NDT_API.NDT_PPCS_SendTo(did_by_numb[iIndex], cmd_buf, cmd_size, SendToMode);
                    } else {
                        iRet = NDT_API.NDT_PPCS_SendToByServer(did_by_numb[iIndex], cmd_buf, cmd_size, SendToMode, NDTByServerString, NDTByAES128Key);
                    }
                    // Failures are handled as in WiPN_QueryAll. A second failure after -27 gives
                    // the server up, -23 retries the same server until the 6th consecutive
                    // failure, and other codes move on to the next server.
                    if (iRet < 0) {
                        PushLog.d(TAG, "WiPN_API_Send: send cmd to SN[" + iIndex + "]=" + did_by_numb[iIndex] + " failed: ret=" + iRet);
                        if (-1 == DID_result[iIndex]) {
                            DID_result[iIndex] = 1;
                        } else if (-23 == iRet) {
                            if (++iFailCount > 5) {
                                iFailCount = 0;
                                DID_result[iIndex] = 1;
                            } else {
                                iIndex--;
                            }
                        } else if (-27 == iRet) {
                            DID_result[iIndex] = -1;
                            iIndex--;
                            iFailCount = 0;
                        }

                        continue;
                    }
                    DID_result[iIndex] = 1;
                    iSendHandle = iRet;
                    break;
                }
                if (iSendHandle < 0) { //没有一个QS能够发送成功
                    break;
                }

                byte[] enc_recv_buff = new byte[1024 + 256];
                Arrays.fill(enc_recv_buff, (byte) 0);
                int[] enc_recv_size = new int[1];
                enc_recv_size[0] = enc_recv_buff.length;

                PushLog.d(TAG, "WiPN_API_Send: send cmd to SN[" + iIndex + "]=" + did_by_numb[iIndex] + " success! Handle=" + iSendHandle + ", NDT_PPCS_RecvFrom set Timeout:6000 ms ...");
                if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
                    iRet = NDT_API.NDT_PPCS_RecvFrom(iSendHandle, enc_recv_buff, enc_recv_size, 6000);
                } else {
                    iRet = NDT_API.NDT_PPCS_RecvFrom(iSendHandle, QSResultBuf, QSResultBufSize, 6000);
                }
                // A failed receive is not retried, and its code becomes the return value.
                if (iRet < 0) {
                    PushLog.d(TAG, "WiPN_API_Send: " + "NDT_PPCS_RecvFrom: SN[" + iIndex + "]=" + did_by_numb[iIndex] + ", ret=" + iRet);
                } else {
                    if (null != gWiPN_Key && 0 != gWiPN_Key.length()) {
                        iPNStringEncDec.iPN_StringDnc(gWiPN_Key.getBytes(), enc_recv_buff, QSResultBuf, QSResultBufSize[0]);
                        QSResultBufSize[0] = getValidLength(QSResultBuf);
                    }

                    PushLog.d(TAG, "WiPN_API_Send: From Server(Handle=" + iSendHandle + ",SN[" + index + "]=" + did_by_numb[index] + ",Size=" + QSResultBufSize[0] + "):" + getAvailableString(QSResultBuf));
                }
                break;
            }

        } finally {
            lock.unlock();
            PushLog.d(TAG, "WiPN_API_Send: " + "release the mutex_SendTo lock!");
        }
        if (iSendHandle >= 0) {
            NDT_API.NDT_PPCS_CloseHandle(iSendHandle);
            PushLog.d(TAG, "WiPN_API_Send: " + "NDT_PPCS_CloseHandle(" + iSendHandle + ") done!");
        }
        return iRet;
    }

    /**
     * Runs NDT network detection with a 3000 ms limit and copies the server-hello flag (1 means
     * the server answered) into the caller's one-element array. The LAN and WAN addresses are only
     * logged.
     */
    public void NetworkDetect(int[] bServerHelloAck) {
        PushLog.d(TAG, "------------------ NDT_NetInfo:-------------------");
        st_NDT_NetInfo NetInfo = new st_NDT_NetInfo();
        NDT_API.NDT_PPCS_NetworkDetect(NetInfo, 3000);
        PushLog.d(TAG, "My Lan IP:" + NetInfo.getLanIP() + ",Port=" + NetInfo.getLanPort());
        PushLog.d(TAG, "My Wan IP:" + NetInfo.getWanIP() + ",Port=" + NetInfo.getWanPort());
        PushLog.d(TAG, "Server Hello Ack: " + ((1 == NetInfo.bServerHelloAck) ? "Yes" : "No"));
        bServerHelloAck[0] = NetInfo.bServerHelloAck;

        if (0 == NetInfo.bServerHelloAck) {
            PushLog.d(TAG, "*** Warning!! CS didn't response!!");
        }
        PushLog.d(TAG, "--------------------------------------------------");
    }

    /**
     * Keeps the text between "Subs=" and the next "&" in gSubsString, so "...&Subs=3,S1,S2&..."
     * yields "3,S1,S2". It expects both markers to be present, and subQuary calls it only after
     * finding "Subs=".
     */
    public void getSubsString(String QSResultString) {
        String SubscribeServerString = null;

        if (null == QSResultString || 0 == QSResultString.length()) {
            PushLog.d(TAG, "in getSubsString: Invalid QSResultString parameter!!");
            return;
        }

        int Subs_BeginIndex = QSResultString.indexOf("Subs=");
        SubscribeServerString = QSResultString.substring(Subs_BeginIndex);
        int Subs_EndIndex = SubscribeServerString.indexOf("&");
        SubscribeServerString = SubscribeServerString.substring("Subs=".length(), Subs_EndIndex);
        gSubsString = SubscribeServerString;
        PushLog.d(TAG, "SubscribeServerString=" + SubscribeServerString);
        return;
    }

    /**
     * Reads the UTC value that the NDT library embeds in its API version string, returning it and,
     * when pstUTCT is non-null, also storing it there.
     */
    public static long time_NDT(long[] pstUTCT) {
        String APIVersion = NDT_API.NDT_PPCS_GetAPIVersion(null);
        int UTCT_Index = APIVersion.indexOf("UTCT") + 7; // 跳过"UTCT"及其后的3个字符
        // Eight characters are parsed as hex. For a version text containing "UTCT=0x0000ABCD", the
        // result is 0xABCD = 43981. The value reads as 0 until the library has a time, which is
        // why initNDT polls it.
        String UTCT_String = APIVersion.substring(UTCT_Index, UTCT_Index + 8);
        long oUTCT = Long.parseLong(UTCT_String, 16);

        if (null != pstUTCT) {
            pstUTCT[0] = oUTCT;
        }

        return oUTCT;
    }

    //region Utils
    public static int getValidLength(byte[] in) {
        // Counts the bytes before the first zero. It returns the full length when no zero is
        // present, and 0 for a null or empty array: {65, 66, 0, 67} gives 2.
        int iElementCount = 0;

        if (null == in || 0 == in.length) {
            return iElementCount;
        }

        for (iElementCount = 0; iElementCount < in.length; iElementCount++) {
            if (0 == in[iElementCount])
                break;
        }
        return iElementCount;
    }

    /**
     * 取第一个0字节之前的内容，按UTF-8解码
     */
    public static String getAvailableString(byte[] mData) {
        // mData must be non-null. Without a zero byte the whole array is decoded, and null is
        // returned only if decoding throws.
        int length = mData.length;
        int index = length;
        for (int i = 0; i < length; i++) {
            if (mData[i] == 0x0) {
                index = i;
                break;
            }
        }

        try {
            return new String(mData, 0, index, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion
}
