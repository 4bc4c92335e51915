/*
 * Maps integer audio states 0 to 7 to enum constants that pair a VoIP or PSTN connection with a
 * mute state. typeOfValue turns a raw int into a constant, and getValue gives the code back as a
 * long.
 */
package com.tang.meetingsdk.bean;

public enum AudioStatusType {
	AUDIO_NOCHOICE(0),
    AUDIO_VOIP_NOMUTE(1),
    AUDIO_VOIP_SELFMUTE(2),
    AUDIO_VOIP_BEMUTE(3),
    AUDIO_PSTN_NOMUTE(4),
    AUDIO_PSTN_SELFMUTE(5),
    AUDIO_PSTN_BEMUTE(6),
    AUDIO_PSTN_CALLING(7);

	private long value;
	
	private AudioStatusType(int value) {
		this.value = value;
	}
	
    public static AudioStatusType typeOfValue(int value) {
        switch( value ) {
		case 0:  return AUDIO_NOCHOICE;
        case 1:  return AUDIO_VOIP_NOMUTE;
        case 2:  return AUDIO_VOIP_SELFMUTE;
        case 3:  return AUDIO_VOIP_BEMUTE;
        case 4:  return AUDIO_PSTN_NOMUTE;
        case 5:  return AUDIO_PSTN_SELFMUTE;
        case 6:  return AUDIO_PSTN_BEMUTE;
        case 7:  return AUDIO_PSTN_CALLING;
        }
        // Any int outside 0 to 7, such as -1 or 8, falls back to AUDIO_NOCHOICE, so it can't be
        // told apart from a real 0.
        return AUDIO_NOCHOICE;
    }
    
    public long getValue() {
    	return this.value;
    }
}
