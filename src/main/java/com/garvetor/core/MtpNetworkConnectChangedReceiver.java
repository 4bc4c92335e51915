/*
 * Listens for connectivity broadcasts and reports the device's connection state to native code as
 * a bitmask, together with the native handle given at construction. start() registers the receiver
 * for the connectivity action, and stop() unregisters it, so stop() must follow a start() on the
 * same context. On each matching broadcast, getNetState() builds the mask and
 * jniNetworkConnectChanged passes it along.
 */
package com.garvetor.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvetor.base.MtpFunction;

public class MtpNetworkConnectChangedReceiver extends BroadcastReceiver {
	private final IntentFilter filter_ ;
	/**
	 * Opaque value handed back unchanged on every native callback.
	 */
	private final long 			native_Receiver ;
	
	public MtpNetworkConnectChangedReceiver ( long nativeReceiver )
	{
		filter_ = new IntentFilter();
		native_Receiver = nativeReceiver ;
	}
	
	public String getLocalAndBroadcastAddressForV4()
	{
		return MtpFunction.getLocalAndBroadcastAddressForV4() ;
	}
	
	public String getLocalIPAddress(Context context)
	{
		return MtpFunction.getLocalIPAddress(context) ;
	}
	
	// 获取网络连接状态（位标志）
	@SuppressLint("InlinedApi")
	public int getNetState(Context context) { 
		int type = 0 ;
		
		// 获取手机所有连接管理对象（包括wifi、net、蓝牙等连接）
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 获取网络连接管理类型
        NetworkInfo info2G = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Despite its name, info3G holds the Wi-Fi info and sets bit 0x01; the mobile info sets
        // 0x02 and Ethernet sets 0x04, so Wi-Fi plus mobile gives 0x03.
        NetworkInfo info3G = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);                
        NetworkInfo infoETHERNET = connManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);                
       	boolean  bHas3G =   info3G != null && info3G.isConnected() ;
       	boolean  bHas2G =   info2G != null && info2G.isConnected() ;
       	boolean  bHasEthernet =   infoETHERNET != null && infoETHERNET.isConnected() ;
       	
       	type |= bHas3G ? 0x01 : 0 ;
       	type |= bHas2G ? 0x02 : 0 ;
       	type |= bHasEthernet ? 0x04 : 0 ;

       	// 无已知连接类型但存在本地IPv4地址
       	if ( type == 0 && MtpFunction.getLocalAndBroadcastAddressForV4().length() != 0 )
       	{
	       	// Set only when no known type is connected but a local IPv4 address string is
	       	// non-empty, so 0x08 never appears together with the other bits.
	       	type |= 0x08 ;
       	}
        		           
       return type ;
	} 
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if ( ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) )
		{
			this.jniNetworkConnectChanged(getNetState(context), native_Receiver);
		}
	}

	public void start(Context context) {
		filter_.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(this, filter_);		
	}
	
	public void stop(Context context) {
		context.unregisterReceiver(this);
	}
	
	private native void jniNetworkConnectChanged ( int netstate, long nativeReceiver ) ;
}
