/*
 * Bridges Android connectivity state to native code through a lazily created singleton. initialize
 * keeps the context only weakly, registers a receiver for the connectivity-change broadcast and
 * calls the native initTM. From then on, each broadcast builds a four-int snapshot of carrier,
 * network type, connection status and link type, each the ordinal of an enum below, and passes it
 * to the native connectChanged. Callers can also copy that snapshot, or the proxy host, port and
 * exclusion list, into arrays they supply. initialize must come before those reads and before
 * close, because they all dereference the weak context.
 */
package com.cydelix.tang.network;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class NetworkUtils {
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static NetworkUtils instance_;
    public native void initTM();
    public native void freeTM();

    /**
     * Not synchronized. Once close clears instance_, the next call builds a fresh instance that
     * needs initialize again.
     */
    public static  NetworkUtils getInstance() {
        if (instance_ == null) {
            instance_ = new NetworkUtils();
        }
        return instance_;
    }

    public void close() {
        // Unregistering needs the weak context, so it must run before weak_ctx_ is cleared.
        unRegisterConnectReceiver();
        weak_ctx_ = null;
        instance_ = null;
        freeTM();
    }

    /**
     * The array must hold at least four slots, filled as carrier, network type, status and link
     * type ordinals.
     */
    public void getNetworkInfo(int[] arrayTypes) {
        int[] infos = getNetworkInfo(weak_ctx_.get());

        arrayTypes[0] = infos[0];
        arrayTypes[1] = infos[1];
        arrayTypes[2] = infos[2];
        arrayTypes[3] = infos[3];
    }

    /**
     * Needs at least three slots, which are left untouched when no proxy host is found.
     */
    public void getUserProxy(String[]arraysTypes) {
        String[] userProxy = getUserProxy();
        if(userProxy != null ) {
            arraysTypes[0] = userProxy[0];
            arraysTypes[1] = userProxy[1];
            arraysTypes[2] = userProxy[2];
        }
    }

    public int initialize(Context context) {
        // Held weakly so the singleton does not keep the context alive; the receiver is registered
        // on the strong reference passed in.
        weak_ctx_ = new WeakReference<>(context);
        registerConnectReceiver(context);
        initTM();
        return weak_ctx_ == null ? -1 : 0;
    }

    private NetworkUtils() {
        weak_ctx_ = null;
        conn_receiver_ = null;
    }

    private void connectChanged(Context context) {

        int[] infos = getNetworkInfo(context);
        //通知native网络状态信息
        connectChanged(infos[0], infos[1], infos[2], infos[3]);
    }

    /**
     * Maps the telephony network type to a generation, and any type not listed yields NWT_INVALID.
     * For example, NETWORK_TYPE_LTE gives NWT_4G and NETWORK_TYPE_HSPAP gives NWT_3G.
     */
    private static TransNetworkType getNetworkClass(Context context) {
        TransNetworkType nt_result;
        TelephonyManager tm_mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm_mgr.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:         //7-移动
            case TelephonyManager.NETWORK_TYPE_CDMA:     //4-电信
            case TelephonyManager.NETWORK_TYPE_EDGE:    //2-移动
            case TelephonyManager.NETWORK_TYPE_IDEN:    //11
            case TelephonyManager.NETWORK_TYPE_GPRS:    //1-联通
                nt_result = TransNetworkType.NWT_2G;
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:     //5-电信
            case TelephonyManager.NETWORK_TYPE_EVDO_A:     //6-电信
            case TelephonyManager.NETWORK_TYPE_HSDPA:     //8-联通
            case TelephonyManager.NETWORK_TYPE_HSPA:      //10-联通
            case TelephonyManager.NETWORK_TYPE_HSUPA:     //9-联通
            case TelephonyManager.NETWORK_TYPE_UMTS:      //3-联通
            case TelephonyManager.NETWORK_TYPE_EVDO_B:    //12
            case TelephonyManager.NETWORK_TYPE_EHRPD:     //14
            case TelephonyManager.NETWORK_TYPE_HSPAP:     //15-联通
                nt_result = TransNetworkType.NWT_3G;
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:    //13-联通 FDD-LTE
                nt_result = TransNetworkType.NWT_4G;
                break;
            default:
                nt_result = TransNetworkType.NWT_INVALID;
        }

        return nt_result;
    }

    private static MobileCarrier getProvidersName(Context context) {
        TelephonyManager tm_mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        MobileCarrier result = MobileCarrier.MC_UNKNOWN;
        try
        {
            String imsi = "";
            // Without READ_PHONE_STATE the subscriber id is never read, no prefix below matches,
            // and the result stays MC_UNKNOWN.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                imsi = tm_mgr.getSubscriberId();

            // A null subscriber id throws here. That and any other exception are swallowed,
            // leaving MC_UNKNOWN.
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                result = MobileCarrier.MC_CHINA_MOBILE;
            } else if (imsi.startsWith("46001")) {
                result = MobileCarrier.MC_CHINA_UNICOM;
            } else if (imsi.startsWith("46003")) {
                result = MobileCarrier.MC_CHINA_TELCOM;
            }
        }
        catch(Exception e) {}
        return result;
    }

    private void registerConnectReceiver(Context context) {
        if(conn_receiver_ == null)
            conn_receiver_ = new ConnectReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        filter.setPriority(1000); //MAX:1000 MIN:-1000
        context.registerReceiver(conn_receiver_, filter);
    }

    private void unRegisterConnectReceiver() {
        // Returns early when the weakly held context has been garbage collected.
        if(weak_ctx_.get() == null) return;
        if(conn_receiver_ != null) {
            weak_ctx_.get().unregisterReceiver(conn_receiver_);
            conn_receiver_ = null;
        }
    }

    private int[] getNetworkInfo(Context context) {
        int[] info = new int[4];
        TransNetworkType networkType = TransNetworkType.NWT_INVALID;
        MobileCarrier pName = MobileCarrier.MC_UNKNOWN;
        ConnectStatus status = ConnectStatus.CS_OFFLINE;
        LinkType ltype = LinkType.LT_SINGLE;

        ConnectivityManager conn_mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conn_mgr.getActiveNetworkInfo();
        // With no active network every field keeps its default, and each default is ordinal 0,
        // giving [0, 0, 0, 0].
        if (activeNetInfo == null) {
            info[0] = pName.ordinal();
            info[1] = networkType.ordinal();
            info[2] = status.ordinal();
            info[3] = ltype.ordinal();
            return info;
        }

        // Only Wi-Fi and mobile are classified, so other types keep NWT_INVALID. The carrier is
        // looked up only for mobile.
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = TransNetworkType.NWT_WLAN;
        } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkType = getNetworkClass(context);
            pName = getProvidersName(context);
        }

        if (activeNetInfo.isConnected()) {
            status = ConnectStatus.CS_ONLINE;
        } else {
            status = ConnectStatus.CS_OFFLINE;
        }

        // A double link is reported only for China Unicom on 3G or 4G. For example, a connected
        // Unicom LTE network gives [2, 3, 1, 1], while connected Wi-Fi gives [0, 2, 1, 0].
        if (pName == MobileCarrier.MC_CHINA_UNICOM && (networkType == TransNetworkType.NWT_3G || networkType == TransNetworkType.NWT_4G))
            ltype = LinkType.LT_DOUBLE;

        info[0] = pName.ordinal();
        info[1] = networkType.ordinal();
        info[2] = status.ordinal();
        info[3] = ltype.ordinal();

        String connType = pName.toString()+networkType.toString();
        return info;
    }

    private String[] getUserProxy() {

        Object proxyProperties;
        String vp[] = null;
        try {
            // Looked up by reflection. Any failure while fetching or reading the proxy is
            // swallowed and yields null, as does having no proxy set.
            Method getProxy = android.net.ConnectivityManager.class.getMethod("getProxy");
            ConnectivityManager connectMgr = (ConnectivityManager) (weak_ctx_.get().getSystemService(Context.CONNECTIVITY_SERVICE));
            proxyProperties = getProxy.invoke(connectMgr);
            if(proxyProperties == null)
                return null;
            vp = getUserProxy(proxyProperties);

        } catch (NoSuchMethodException e) {

        } catch (Exception e) {

        }
        return vp;

    }

    /**
     * Reads host, port and exclusion list by reflection on android.net.ProxyProperties. If that
     * class is missing or the object is not an instance of it, the reflective call throws to the
     * caller. A null host means no usable proxy, so null is returned.
     */
    private static String[] getUserProxy(Object proxyProperties) throws Exception {
        String vp[] = new String[3];
        Class<?> ProxyProperties = Class.forName("android.net.ProxyProperties");
        Method getHost_mtd;
        Method getPort_mtd;
        Method getExclusionList_mtd;

        getHost_mtd = ProxyProperties.getMethod("getHost");
        vp[0] = (String) getHost_mtd.invoke(proxyProperties);

        getPort_mtd = ProxyProperties.getMethod("getPort");
        vp[1] = String.valueOf((Integer) getPort_mtd.invoke(proxyProperties));

        getExclusionList_mtd = ProxyProperties.getMethod("getExclusionList");
        vp[2] = (String) getExclusionList_mtd.invoke(proxyProperties);

        if(vp[0] == null)
            return null;
        return vp;
    }

    /**
     * Parameter order matches the snapshot array: carrier, network type, status, link type.
     */
    public static native void connectChanged(int isp, int net, int lod, int ltype);

    public class ConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Uses the stored weak context rather than the one the broadcast supplies.
            if(act != null && act.equals(CONNECTIVITY_CHANGE_ACTION))
                connectChanged(weak_ctx_.get());
        }
    }
    /**
     * Null until initialize runs, and again after close.
     */
    private WeakReference<Context> weak_ctx_ = null;

    /**
     * Non-null while registered; unRegisterConnectReceiver clears it.
     */
    private ConnectReceiver conn_receiver_ = null;

    /**
     * The ordinals of these enums are the values handed to native code, so reordering or inserting
     * constants changes what it receives.
     */
    public enum LinkType {
        LT_SINGLE,
        LT_DOUBLE
    }
    public enum ConnectStatus {
        CS_OFFLINE,
        CS_ONLINE
    }
    public enum MobileCarrier {
        MC_UNKNOWN,
        MC_CHINA_MOBILE,
        MC_CHINA_UNICOM,
        MC_CHINA_TELCOM
    }
    public enum TransNetworkType {
        NWT_INVALID,
        NWT_ETH,
        NWT_WLAN,
        NWT_4G,
        NWT_3G,
        NWT_2G
    }

}
