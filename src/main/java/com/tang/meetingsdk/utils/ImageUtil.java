package com.tang.meetingsdk.utils;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Converts camera/screen frames read from an {@link Image} in YUV_420_888 into packed byte
 * layouts and ARGB pixels.
 */
public class ImageUtil {
    /** Planar Y, then U, then V. */
    public static final int YUV420P = 0;
    /** Y, then interleaved U/V (NV12). */
    public static final int YUV420SP = 1;
    /** Y, then interleaved V/U (NV21). */
    public static final int NV21 = 2;

    /**
     * Copies the three planes of a YUV_420_888 image into one array laid out as {@code type}
     * says, honouring each plane's row and pixel stride.
     */
    public static byte[] getBytesFromImageAsType(Image image, int type) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        byte[] out = new byte[width * height * 3 / 2];
        int ySize = width * height;
        int chromaW = width / 2;
        int chromaH = height / 2;
        for (int p = 0; p < planes.length; p++) {
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            int w = p == 0 ? width : chromaW;
            int h = p == 0 ? height : chromaH;
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int idx = row * rowStride + col * pixelStride;
                    if (idx >= buffer.limit()) {
                        continue;
                    }
                    byte v = buffer.get(idx);
                    if (p == 0) {
                        out[row * width + col] = v;
                        continue;
                    }
                    int i = row * chromaW + col;
                    if (type == YUV420P) {
                        out[ySize + (p - 1) * chromaW * chromaH + i] = v;
                    } else if (type == YUV420SP) {
                        out[ySize + i * 2 + (p - 1)] = v;
                    } else {
                        out[ySize + i * 2 + (2 - p)] = v;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Turns an NV21 frame (Y plane, then interleaved V/U) into ARGB_8888 pixels.
     */
    public static int[] decodeYUV420SP(byte[] yuv, int width, int height) {
        int frameSize = width * height;
        int[] rgba = new int[frameSize];
        for (int j = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = (0xff & yuv[j * width + i]) - 16;
                if (y < 0) {
                    y = 0;
                }
                if ((i & 1) == 0) {
                    v = (0xff & yuv[uvp++]) - 128;
                    u = (0xff & yuv[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                rgba[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return rgba;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 262143 ? 262143 : c);
    }
}
