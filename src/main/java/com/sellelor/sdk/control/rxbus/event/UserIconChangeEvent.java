/*
 * Carries one icon string, set at construction and read through getIcon.
 */
package com.sellelor.sdk.control.rxbus.event;

public class UserIconChangeEvent {


    private String icon;



    public UserIconChangeEvent(String s) {
        this.icon = s;
    }

    public String getIcon() {
        return icon;
    }
}
