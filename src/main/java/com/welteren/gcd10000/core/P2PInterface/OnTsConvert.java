/*
 * A single callback that receives one string when the conversion succeeds.
 */
package com.welteren.gcd10000.core.P2PInterface;

//视屏文件转码回调
public interface OnTsConvert {
    void convertSuccess(String str);
}
