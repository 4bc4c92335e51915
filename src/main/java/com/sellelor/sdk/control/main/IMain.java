package com.sellelor.sdk.control.main;

/** What the main box-control screen (PTZActivity) offers its parts (written from its implementation). */
public interface IMain {
    void setAudioType(int type);

    void showConferList();

    void hideConferList();

    void onAddressBook();

    void showInviteView();

    void hideInviteView();

    void onMultCall();

    void showAudioChoose();

    void hideAudioChoose();
}
