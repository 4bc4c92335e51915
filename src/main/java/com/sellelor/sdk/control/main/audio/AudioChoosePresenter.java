package com.sellelor.sdk.control.main.audio;

import com.sellelor.sdk.control.main.IMain;

/**
 * Ties the audio chooser to the main screen (written from its callers): the screen that shows the chooser is told
 * the audio type picked.
 */
public class AudioChoosePresenter {
    private final AudioChooseFragment view;
    private IMain listener;

    public AudioChoosePresenter(AudioChooseFragment view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void setListener(IMain listener) {
        this.listener = listener;
    }

    /** The audio type picked: 0 VoIP, 1 phone. */
    public void chooseAudio(int type) {
        if (listener != null) {
            listener.setAudioType(type);
        }
    }
}
