/*
 * Holds a cursor's name, hot-spot string and resource folder. The constructor sets all three once
 * and the class only has getters, and none of the values is checked for null.
 */
package com.tang.meetingsdk.bean;

public class MouseCursorInfo {

    private String cursorName;
    private String hotSpots;
    private String resFolder;

    public MouseCursorInfo(String cursorName, String hotSpots, String resFolder) {
        this.cursorName = cursorName;
        this.hotSpots = hotSpots;
        this.resFolder = resFolder;
    }

    public String getCursorName() {
        return cursorName;
    }

    public String getHotSpots() {
        return hotSpots;
    }

    public String getResFolder() {
        return resFolder;
    }
}
