/*
 * Carries the settings for a share: an Android Context, a type code, frame width and height, a
 * format code, a device id and a MediaProjection. Instances come only from Builder.build, because
 * the constructor is private. The constructor copies the builder's values field by field, and the
 * setters can change them afterwards. Fields left unset on the builder keep Java defaults (0 or
 * null), except format, which defaults to -1.
 */
package com.tang.meetingsdk.bean;

import android.content.Context;
import android.media.projection.MediaProjection;

public class DesktopShareParam {

    private Context context;
    /**
     * The initializer is overwritten by the constructor with the builder's type, which also starts
     * at 0.
     */
    private int type = 0;
    private int width;
    private int height;
    /**
     * -1 marks an unset format, and the builder uses the same default, so an object built without
     * format() keeps -1.
     */
    private int format = -1;
    /**
     * The constructor always replaces this empty string with the builder's deviceId, which is null
     * if deviceId() was never called.
     */
    private String deviceId = "";
    private MediaProjection mediaProjection;

    public Context getContext() {
        return context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private DesktopShareParam(Builder builder) {
        context = builder.context;
        type = builder.type;
        width = builder.width;
        height = builder.height;
        format = builder.format;
        deviceId = builder.deviceId;
        mediaProjection = builder.mediaProjection;
    }

    /**
     * Each builder method stores one value and returns this so calls can be chained, and a
     * repeated call keeps the last value. build can be called more than once, and each call makes
     * a new object from the builder's current values.
     */
    public static final class Builder{
        private Context context;
        private int type;
        private int width;
        private int height;
        private int format = -1;
        private String deviceId;
        private MediaProjection mediaProjection;

        public DesktopShareParam build() {
            return new DesktopShareParam(this);
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder format(int format) {
            this.format = format;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder mediaProjection(MediaProjection mediaProjection) {
            this.mediaProjection = mediaProjection;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

    }
}
