// Stand-in for Alipay mPaaS scan's MPScanError.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {
}
