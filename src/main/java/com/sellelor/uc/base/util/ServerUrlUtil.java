package com.sellelor.uc.base.util;

import com.sellelor.uc.base.common.Constants2;

/**
 * The server a company login points the app at.
 */
public final class ServerUrlUtil {

    private ServerUrlUtil() {
    }

    /** From now on the app talks to this server (its address put in the form the app keeps server addresses in). */
    public static void setServerUrl(String serverUrl) {
        Constants2.setClusterServerUrl(Constants2.correctServerUrl(serverUrl));
    }
}
