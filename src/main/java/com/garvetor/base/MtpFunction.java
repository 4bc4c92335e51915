package com.garvetor.base;

import android.content.Context;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Network helpers for the native side: the local IPv4 address and its broadcast address. */
public class MtpFunction {

	/** "address;broadcast" of the first non-loopback IPv4 interface that is up, or "" when there is none. */
	public static String getLocalAndBroadcastAddressForV4() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback())
					continue;
				for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
					InetAddress address = ia.getAddress();
					if (address.getAddress().length == 4) {
						InetAddress broadcast = ia.getBroadcast();
						return address.getHostAddress() + ";" + (broadcast == null ? "" : broadcast.getHostAddress());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** The local IPv4 address, or "" when there is none. */
	public static String getLocalIPAddress(Context context) {
		String both = getLocalAndBroadcastAddressForV4();
		int sep = both.indexOf(';');
		return sep < 0 ? both : both.substring(0, sep);
	}
}
