package com.cydelix.sdk;

/**
 * Which audio the user may choose when joining, as bit flags: VOIP 1, calling out (PSTN) 2, dialling
 * in 4. The combined values are the union of their flags, so or-ing two values gives the choices of
 * both and a value whose flags lie within another's narrows it.
 */
public enum AllowUserChooseVoiceType {
    AllowUserChooseVoiceType_Nil(0),
    AllowUserChooseVoiceType_VOIP(1),
    AllowUserChooseVoiceType_PSTN(2),
    AllowUserChooseVoiceType_PSTN_VOIP(3),
    AllowUserChooseVoiceType_CallIn(4),
    AllowUserChooseVoiceType_CallIn_VOIP(5);

    private final int value;

    AllowUserChooseVoiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
