/*
 * Defines the long connection status codes 0 to 7 and static checks over them. Only CSC_CONNECTED
 * and CSC_BINDED count as normal, and isAbnormalStatus is its negation, so both disconnected
 * codes, CSC_RECONNECTTING, CSC_UNBINDED, CSC_KICKOUTED, CSC_HADUSER and any value outside 0 to 7
 * are abnormal.
 */
package com.FenteFen.RemoteControllerModel.RCCommonBase;

public final class CConnectStatusCode {
    static public final long CSC_CONNECTED              = 0;
    static public final long CSC_DISCONNECTED_LOCAL_ERROR          = 1;
    static public final long CSC_DISCONNECTED_REMOTE_ERROR         = 2;
    static public final long CSC_RECONNECTTING          = 3;
    static public final long CSC_BINDED                 = 4;
    static public final long CSC_UNBINDED               = 5;
    static public final long CSC_KICKOUTED              = 6;
    static public final long CSC_HADUSER                = 7;

    static public final boolean isAbnormalStatus(
                                long            in_stStatusCode)
    {
        return(!isNormalStatus(in_stStatusCode));
    }

    static public final boolean isBinded(
                                long            in_stStatusCode)
    {
        return (CSC_BINDED == in_stStatusCode);
    }

    static public final boolean isHadUser(
                                long            in_stStatusCode)
    {
        return (CSC_HADUSER == in_stStatusCode);
    }

    static public final boolean isKickouted(
                                long            in_stStatusCode)
    {
        return (CSC_KICKOUTED == in_stStatusCode);
    }

    static public final boolean isNormalStatus(
                                long            in_stStatusCode)
    {
        // For example isNormalStatus(4) is true, while isNormalStatus(3), a reconnect, is false.
        return ((CSC_CONNECTED == in_stStatusCode) ||
                (CSC_BINDED == in_stStatusCode));
    }

    static public final boolean isReconnecting(
                                long            in_stStatusCode)
    {
        return (CSC_RECONNECTTING == in_stStatusCode);
    }

    /**
     * True for every code except CSC_BINDED, including CSC_CONNECTED and CSC_RECONNECTTING, not
     * only CSC_UNBINDED.
     */
    static public final boolean isUnBinded(
                                long            in_stStatusCode)
    {
        return (CSC_BINDED != in_stStatusCode);
    }
}
