/*
 * Enumerates client kinds by integer code, 0 through 14. typeOfValue turns a raw int into a
 * constant, and getValue returns the code as a long, so converting any known code and reading it
 * back gives the same number.
 */
package com.tang.meetingsdk.bean;

public enum ClientType {
	CLIENT_UNKNOWN(0),
    CLIENT_FLASH(1),
    CLIENT_CLIENT(2),
    CLIENT_PSTN(3),
    CLIENT_BROWSER(4),
    CLIENT_MIXER(5),
    CLIENT_MOBILE(6),
    CLIENT_RECORD(7),
    CLIENT_MONITOR(8),
    CLIENT_TRANSFER_SERVER(9),
    CLIENT_BUSINESS_SERVER(10),
    CLIENT_CONFERENCE(11),
    CLIENT_USER_GROUP(12),
    CLIENT_MCU(13),
    CLIENT_BOX(14);

	/**
	 * Kept as a long although the constructor takes an int, so getValue widens the code.
	 */
	private long value; 
	
	private ClientType(int value) {
		this.value = value;
	}
	
    public static ClientType typeOfValue(int value) {
        switch( value ) {
		case 1:  return CLIENT_FLASH;
        case 2:  return CLIENT_CLIENT;
        case 3:  return CLIENT_PSTN;
        case 4:  return CLIENT_BROWSER;
        case 5:  return CLIENT_MIXER;
        case 6:  return CLIENT_MOBILE;
        case 7:  return CLIENT_RECORD;
        case 8:  return CLIENT_MONITOR;
        case 9:  return CLIENT_TRANSFER_SERVER;
        case 10: return CLIENT_BUSINESS_SERVER;
        case 11: return CLIENT_CONFERENCE;
        case 12: return CLIENT_USER_GROUP;
        case 13: return CLIENT_MCU;
        case 14: return CLIENT_BOX;
        }
        // Code 0 has no case of its own and reaches this fallback together with every unknown
        // code, such as 15 or -3, so all of them give CLIENT_UNKNOWN.
        return CLIENT_UNKNOWN;
    }
    
    public long getValue() {
    	return this.value;
    }
}
