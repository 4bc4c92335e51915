/*
 * Builds a QR code bitmap from a string with ZXing and checks whether a URL is a promotion link.
 * createQrCode encodes with UTF-8 and the lowest error correction level and trims the white border
 * with trimMatrix. It then paints one opaque black or white pixel per module into an ARGB_8888
 * bitmap.
 */
package com.sellelor.uc.base.common;

import android.graphics.Bitmap;
import android.net.Uri;

import com.sellelor.uc.base.util.StringUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * qrcode简易package
 */
public class QrCodeUtil {

    /**
     * @param url                  二维码内容
     * @param width                二维码宽度
     * @param height               二维码高度
     * @return Bitmap
     */
    public static Bitmap createQrCode(String url, int width, int height) {
        try {
            // 判断URL合法性，为空则返回null
            if (url == null || "".equals(url)) {
                return null;
            }
            // 二维码配置信息
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            MultiFormatWriter writer = new MultiFormatWriter();
            // 生成二维码矩阵信息
            BitMatrix matrix = writer.encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);
            // Because the border is cut away, the bitmap is the size of the enclosing rectangle,
            // not the requested size; for example, a 300x300 matrix whose dark area spans 20 to
            // 279 yields a 260x260 bitmap.
            matrix = trimMatrix(matrix);

            int bitWidth = matrix.getWidth();
            int bitHeight = matrix.getHeight();
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixel = new int[bitWidth * bitHeight];

            for (int y = 0; y < bitHeight; y++) {
                for (int x = 0; x < bitWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row, so cell (x, y) sits at y * bitWidth + x,
                        // the layout setPixels expects with stride bitWidth.
                        pixel[y * bitWidth + x] = 0xff000000;
                    } else {
                        pixel[y * bitWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixel, 0, bitWidth, 0, 0, bitWidth, bitHeight);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 裁掉二维码四周的空白边距
    private static BitMatrix trimMatrix(BitMatrix matrix) {
        // getEnclosingRectangle gives {left, top, width, height} of the dark modules; reading from
        // offset (rec[0], rec[1]) moves that area to the origin of the new matrix.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * Returns true only when the URL contains the promotion host string, as a plain substring test
     * anywhere in the URL, and all five query parameters are present; a missing parameter or an
     * empty url gives false.
     */
    public static boolean isPromotionUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return  url.contains("promotion.meeting.example") &&
                uri.getQueryParameter("customer_code") != null &&
                uri.getQueryParameter("profile_id") != null &&
                uri.getQueryParameter("site_id") != null &&
                uri.getQueryParameter("client_type") != null &&
                uri.getQueryParameter("product_name") != null;
    }
}
