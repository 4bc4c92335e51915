/*
 * Participant leaf of row type 6 at level 1 that carries audio type, client type, preview type and
 * an adjust flag, and is not enabled.
 */
package com.sellelor.sdk.control.bean.participant;

public class UnShowLayoutItem extends AttendeeItem {
    private long mAudioType;
    private long mUserClientType;
    private long mPreviewType;
    private boolean mIsAdjust;

    public UnShowLayoutItem(String title, long id, String identity, long audioType, long userClientType, long previewType, boolean isAdjust) {
        super(title, id, identity);
        mAudioType = audioType;
        mUserClientType = userClientType;
        mPreviewType = previewType;
        mIsAdjust = isAdjust;
    }

    @Override
    public boolean equals(Object o) {
        // Uses the same rule as ShowLayoutItem: ID, title and children, plus adjust flag and
        // preview type when the other object is a ShowLayoutItem or an UnShowLayoutItem. Audio
        // type and client type are not compared, so two items differing only in audio type are
        // equal.
        boolean result = super.equals(o);

        if (o instanceof ShowLayoutItem) {
            ShowLayoutItem tempItem = (ShowLayoutItem) o;

            if (result) {
                result = (mIsAdjust == tempItem.isAdjust())
                        && (mPreviewType == tempItem.getPreviewType());
            }

            return result;
        } else if (o instanceof UnShowLayoutItem) {
            UnShowLayoutItem tempItem = (UnShowLayoutItem) o;

            if (result) {
                result = (mIsAdjust == tempItem.isAdjust())
                        && (mPreviewType == tempItem.getPreviewType());
            }

            return result;
        }

        return result;
    }

    public long getAudioType() {
        return mAudioType;
    }

    public long getPreviewType() {
        return mPreviewType;
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public long getUserClientType() {
        return mUserClientType;
    }

    @Override
    public int hashCode() {
        // Uses the same formula as ShowLayoutItem; for example, ID 3 with preview type 1 gives 31
        // * 3 + 1 = 94.
        int result = super.hashCode();
        result = 31 * result + (int) (mPreviewType ^ (mPreviewType >>> 32));
        return result;
    }

    public boolean isAdjust() {
        return mIsAdjust;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
