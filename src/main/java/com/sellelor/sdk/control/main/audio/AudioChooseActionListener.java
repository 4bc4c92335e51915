package com.sellelor.sdk.control.main.audio;

/** The choices of the audio chooser: join by VoIP, by phone, or close it (written from its implementation). */
public interface AudioChooseActionListener {
    void onVoipClicked();

    void onPstnClicked();

    void onMaskViewClicked();
}
