package com.qs.tvboxremote;

/**
 * Stand-in for the box remote-control SDK's listener (com.qs.tvboxremote), a closed SDK that can't be had; the
 * callbacks CSteadyRCCom implements.
 */
public interface ITVBoxRemoteCenterLitener {
    void onFindTVBox(int code, String appId);

    void onConnectedTVBox(int code);

    void onDisconnectTVBox(int code, boolean reconnecting);

    void onFromTVBoxCommand(String commandJSON);

    void onFromPanTiltCommand(String panTiltJSON);
}
