package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for the ZBar native decoder (com.zbar.lib, libzbar.so), which can't be had: decodes a QR code from a
 * grey image with zxing. Only the member the code calls.
 */
public class ZbarManager {
    /** The text of the QR code in the given part of the image, or null. */
    public String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cropWidth,
            int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    isCrop ? x : 0, isCrop ? y : 0, isCrop ? cropWidth : width, isCrop ? cropHeight : height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
