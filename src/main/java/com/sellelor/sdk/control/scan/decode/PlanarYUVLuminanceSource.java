package com.sellelor.sdk.control.scan.decode;

import android.graphics.Rect;

import com.sellelor.sdk.control.scan.camera.Size;

/** The luminance of a camera preview frame (NV21: the Y plane first), cut to the scan frame when given. */
public class PlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuv;
    private final int dataWidth;
    private final int left;
    private final int top;

    public PlanarYUVLuminanceSource(byte[] data, Size size, Rect crop) {
        super(crop == null ? size.width : crop.width(), crop == null ? size.height : crop.height());
        this.yuv = data;
        this.dataWidth = size.width;
        this.left = crop == null ? 0 : crop.left;
        this.top = crop == null ? 0 : crop.top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(yuv, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuv, (y + top) * dataWidth + left, matrix, y * width, width);
        }
        return matrix;
    }
}
