/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a closed SDK no registry serves, with
 * only the members the voice-to-text task calls. Its recognition runs in the vendor's cloud, which
 * can't be had: the recognizer takes the audio and then reports that the speech service is out of
 * reach, so a voice message's conversion ends as failed.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    /** A null name or value ("params", null) clears every parameter set so far. */
    public boolean setParameter(String name, String value) {
        if ("params".equals(name) && value == null) {
            parameters.clear();
        } else {
            parameters.put(name, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        return 0;
    }

    public void stopListening() {
        RecognizerListener current = listener;
        listener = null;
        if (current != null) {
            current.onEndOfSpeech();
            current.onError(new SpeechError(SpeechError.ERROR_NETWORK, "speech service out of reach"));
        }
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
