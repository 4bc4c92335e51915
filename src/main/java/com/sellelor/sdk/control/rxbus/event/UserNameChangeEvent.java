/*
 * Carries one self-name string, set at construction and read through getSelfName.
 */
package com.sellelor.sdk.control.rxbus.event;

public class UserNameChangeEvent {


    private String selfName;



    public UserNameChangeEvent(String s) {
        this.selfName = s;
    }

    public String getSelfName() {
        return selfName;
    }
}
