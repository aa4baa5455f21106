// Stand-in for Alipay mPaaS scan's MPRecognizeType.
package com.alipay.android.phone.scancode.export.adapter;

public enum MPRecognizeType {
    QR_CODE
}
