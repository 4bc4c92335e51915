/*
 * Loads the native libraries when the class is initialized, and init passes the application
 * context to the WebRTC ContextUtils.
 */
package com.cydelix.sdk;

import android.content.Context;

import org.webrtc.tang.ContextUtils;

public class SuperSDKWrapper {

    static {
        //load shared library
        try {
            // The libraries load in this order. If one fails, the rest of this block is skipped,
            // the error is only printed, and class initialization goes on.
            System.loadLibrary("c++_shared");
            System.loadLibrary("AudioEngineCore");
            System.loadLibrary("AVEngineCore");
            System.loadLibrary("TangClient");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            System.err.println("Cannot load TangClient library:\n " + e.toString());
        }

        // The face-effect libraries load in a separate try, so a failure here does not affect the
        // core libraries loaded above.
        try {
            //load faceunity library
            System.loadLibrary("fuai");
            System.loadLibrary("CNamaSDK");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            System.err.println("Cannot load FaceUnity library:\n " + e.toString());
        }

    }




    protected void init(Context applicationContext) {
        ContextUtils.initialize(applicationContext);
    }
}
