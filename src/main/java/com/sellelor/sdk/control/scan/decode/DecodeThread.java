package com.sellelor.sdk.control.scan.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from one image on a worker thread with zxing and reports to the listener on the main thread
 * (written from its callers). A cancelled decode reports nothing.
 */
public class DecodeThread {
    private final LuminanceSource source;
    private final DecodeListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public DecodeThread(LuminanceSource source, DecodeListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void execute() {
        new Thread(this::run, "qr-decode").start();
    }

    private void run() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) point -> {
            if (!cancelled) {
                main.post(() -> listener.foundPossibleResultPoint(point));
            }
        });
        Result result = null;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            result = null;
        } catch (ReaderException e) {
            result = null;
        }
        if (cancelled) {
            return;
        }
        if (result == null) {
            main.post(() -> listener.onDecodeFailed(source));
            return;
        }
        Bitmap bitmap = toBitmap();
        final Result found = result;
        main.post(() -> {
            if (!cancelled) {
                listener.onDecodeSuccess(found, source, bitmap);
            }
        });
    }

    private Bitmap toBitmap() {
        int width = source.getWidth();
        int height = source.getHeight();
        byte[] grey = source.getMatrix();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int v = grey[i] & 0xff;
            pixels[i] = 0xff000000 | (v << 16) | (v << 8) | v;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
