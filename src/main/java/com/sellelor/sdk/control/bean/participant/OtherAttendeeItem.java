/*
 * Participant leaf of row type 7 that carries client type, user type and audio type. It is not
 * enabled, and its level can be changed.
 */
package com.sellelor.sdk.control.bean.participant;

public class OtherAttendeeItem extends AttendeeItem {
    private long mUserClientType;
    private long mUserType;
    private long mAudioType;
    /**
     * Starts at 1 and is changed only through setLevel.
     */
    private int level = 1;

    public OtherAttendeeItem(String title, long id, String identity,
                             long userClientType, long userType, long audioType) {
        super(title, id, identity);
        mUserClientType = userClientType;
        mUserType = userType;
        mAudioType = audioType;
    }

    @Override
    public boolean equals(Object o) {
        // Starts from ItemEntity equality (ID, title, children) and also needs the same audio
        // type; client type and user type are not compared. The ID-only hash from ItemEntity still
        // agrees, since equal items share an ID.
        boolean result = super.equals(o);

        // Anything that is not an OtherAttendeeItem is unequal, even if super.equals matched.
        if (!(o instanceof OtherAttendeeItem)) {
            return false;
        }

        OtherAttendeeItem gnetItem = (OtherAttendeeItem) o;

        if (result) {
            result = getAudioType() == gnetItem.getAudioType();
        }

        return result;
    }

    public long getAudioType() {
        return mAudioType;
    }

    public int getItemType() {
        return 7;
    }

    @Override
    public int getLevel() {

        return level;
    }

    public long getUserClientType() {
        return mUserClientType;
    }

    public long getUserType() {
        return mUserType;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
