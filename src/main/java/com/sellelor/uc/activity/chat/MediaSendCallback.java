/*
 * Callbacks for the start, end and failure of a media send, each with a text variant.
 */
package com.sellelor.uc.activity.chat;

public interface MediaSendCallback {
    public void onSendStart();

    public void onSendStartText(String text);

    public void onSendEnd();

    public void onSendEndText(String text);

    public void onSendError();

    public void onSendErrorText(String text);
}
