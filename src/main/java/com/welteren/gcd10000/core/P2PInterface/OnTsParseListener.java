/*
 * Parse callbacks report an enable flag, a long timestamp and a loading state.
 */
package com.welteren.gcd10000.core.P2PInterface;

//视屏文件解析回调接口
public interface OnTsParseListener {
    void enableParse(boolean isParse);

    void updateMoreDataAVInfoDate(long timestame);

    void onLoding(boolean isLoding);
}
