/*
 * Maps each PresenceType ordinal to a case number: 1 for Online, 2 for Busy, 0 for any other type.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.imlib.thrift.PresenceType;

class PresenceSwitchMap 
{
	static final int[] $SwitchMap$com$gnet$imlib$thrift$PresenceType = new int[PresenceType.values().length];

	static {
		// Catching NoSuchFieldError lets the class still load if a constant is absent from the
		// runtime enum.
		try {
			$SwitchMap$com$gnet$imlib$thrift$PresenceType[PresenceType.Online.ordinal()] = 1;
		} catch (NoSuchFieldError ignore) 
		{
		}
		try {
			$SwitchMap$com$gnet$imlib$thrift$PresenceType[PresenceType.Busy.ordinal()] = 2;
		} catch (NoSuchFieldError ignore) {
			
		}
	}
}
