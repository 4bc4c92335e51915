package com.tang.eventmodel;

/**
 * Headset plug state and loudspeaker switch, with listeners told of plug and speaker changes.
 */
public interface IHeadsetPlugEventModel {
    boolean isHeadsetConnected();

    int toggleLoudSpeaker(boolean enable);

    void registerListener(IHeadsetPlugEventListener listener);

    void unRegisterListener(IHeadsetPlugEventListener listener);
}
