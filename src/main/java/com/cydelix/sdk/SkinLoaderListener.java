/*
 * Skin-load progress callbacks: start, percent progress, then success, or failure with a message.
 */
package com.cydelix.sdk;

public interface SkinLoaderListener {
    public void onStart();

    public void onSuccess();

    /** errMsg 错误信息
     */
    public void onFailed(String errMsg);


    public void onProgress(int percent);
}
