/*
 * Holds one Handler bound to the main looper, created when the class loads; both getters return
 * that instance.
 */
package com.sellelor.uc.base.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(){
        return mainHandler;
    }

    public static Handler getHandler(){
        return mainHandler;
    }
}
