package com.sellelor.sdk.control.main.audio;

/** Told the area code the user picked (written from its callers). */
public interface ISelectAreaCode {
    void selectAreaCode(String areaCode, String name);
}
