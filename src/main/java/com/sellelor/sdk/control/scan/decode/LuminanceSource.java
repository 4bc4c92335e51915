package com.sellelor.sdk.control.scan.decode;

/** The grey levels of an image the scanner decodes (written from its callers); zxing reads it. */
public abstract class LuminanceSource extends com.google.zxing.LuminanceSource {
    protected LuminanceSource(int width, int height) {
        super(width, height);
    }
}
