package com.sellelor.sdk.control.scan.decode;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/** What a DecodeThread reports, on the main thread (written from its callers). */
public interface DecodeListener {
    void foundPossibleResultPoint(ResultPoint point);

    void onDecodeFailed(LuminanceSource source);

    /** The code was read; the bitmap shows the image that was decoded. */
    void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap);
}
