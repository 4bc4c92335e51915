package com.sellelor.sdk.control.scan.camera;

/** A frame's width and height in pixels (written from its callers). */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
