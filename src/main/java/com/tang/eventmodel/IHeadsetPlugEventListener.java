package com.tang.eventmodel;

/**
 * Listener of {@link CHeadsetPlugEventModel}. The model calls these by name through
 * {@link CListenerWrapper#traverseListeners(String)}, so an implementation must declare them
 * itself (an inherited method is not found).
 */
public interface IHeadsetPlugEventListener {
    void onHeadsetPlugin();

    void onHeadsetPlugout();

    void onSpeakerOn();

    void onSpeakerOff();
}
