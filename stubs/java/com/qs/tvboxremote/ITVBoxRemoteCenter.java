package com.qs.tvboxremote;

import android.content.Context;

/**
 * Stand-in for the box remote-control SDK's centre (com.qs.tvboxremote), a closed SDK that can't be had. Only the
 * members CSteadyRCCom calls. Return codes: 0 accepted, negative refused.
 */
public interface ITVBoxRemoteCenter {
    boolean start(Context context, String appId);

    void stop();

    void addListener(ITVBoxRemoteCenterLitener listener);

    void removeListener(ITVBoxRemoteCenterLitener listener);

    /** Addresses of the relay servers, each followed by ';'; "" forgets them. */
    int setServerAddress(String addresses);

    int setServerAddress(String addresses, String urlAddresses);

    /** Looks the box up; the answer comes through onFindTVBox. */
    int findTVBox(String boxSN);

    /** Connects to the box found before; the answer comes through onConnectedTVBox. */
    int connectTVBox(String boxSN);

    int disconnectTVBox();

    /** Sends one command (JSON) to the connected box; its replies come through onFromTVBoxCommand. */
    int toTVBoxCommand(String commandJSON);
}
