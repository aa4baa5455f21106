// Stand-in for Alipay mPaaS scan (com.alipay.android.phone.scancode): no camera here, so the scan starts and reports its start; a picture is read with ZXing.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class MPScanner {
    private MPScanListener listener;
    private boolean torch;

    public MPScanner(Context context) {
    }

    /**
     * The types are ignored here, while mPaaS limits recognition to them.
     */
    public void setRecognizeType(MPRecognizeType... types) {
    }

    public void setMPScanListener(MPScanListener listener) {
        this.listener = listener;
    }

    public void setDisplayView(TextureView view) {
    }

    public void setScanRegion(Rect rect) {
    }

    /** No camera is open. */
    public Camera getCamera() {
        return null;
    }

    public boolean switchTorch() {
        return torch = !torch;
    }

    public void beep() {
    }

    /**
     * Opens no camera and reads no frame, so onSuccess is never called, unlike mPaaS, which
     * reports a found code through it.
     */
    public void openCameraAndStartScan() {
        listener.onConfiguration();
        startScan();
    }

    public void startScan() {
        listener.onStart();
    }

    public void closeCameraAndStopScan() {
    }

    /** The QR code in the picture, or null when none is found. */
    public MPScanResult scanFromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MPScanResult(new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
        } catch (Exception e) {
            return null;
        }
    }
}
