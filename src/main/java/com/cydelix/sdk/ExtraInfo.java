package com.cydelix.sdk;

import java.io.Serializable;

/**
 * One extra line of meeting information that the host app hands in with the join request
 * (MeetingReq.extraInfoList): a name and a value, shown in the meeting info and share text when
 * visible. TYPE tells a plain description from a link or a meeting code.
 */
public class ExtraInfo implements Serializable {

    public enum TYPE {
        DESC, LINK, PCODE
    }

    private TYPE type = TYPE.DESC;
    private String propertyName;
    private String propertyValue;
    private boolean visible = true;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
