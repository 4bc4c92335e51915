/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a closed SDK no registry serves, with
 * only the members the voice-to-text task calls. Its recognition runs in the vendor's cloud, which
 * can't be had: the recognizer takes the audio and then reports that the speech service is out of
 * reach, so a voice message's conversion ends as failed.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
