package com.sellelor.sdk.control.scan.decode;

import com.sellelor.sdk.control.scan.camera.Size;

/** The luminance of an ARGB picture (a photo picked from the album). */
public class RGBLuminanceSource extends LuminanceSource {
    private final byte[] luminances;

    public RGBLuminanceSource(int[] pixels, Size size) {
        super(size.width, size.height);
        luminances = new byte[size.width * size.height];
        for (int i = 0; i < luminances.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }
}
