/*
 * A one-method callback that returns the current session as an st_PPCS_Session.
 */
package com.welteren.gcd10000.core.P2PInterface;

import com.p2p.pppp_api.st_PPCS_Session;

public interface IPCallback {
    //返回当前P2P会话信息
    void onResult(st_PPCS_Session info);
}
