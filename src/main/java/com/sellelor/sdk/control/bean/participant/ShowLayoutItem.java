/*
 * Participant leaf of row type 5 at level 1 that carries client type, preview type and an adjust
 * flag, and is not enabled.
 */
package com.sellelor.sdk.control.bean.participant;

public class ShowLayoutItem extends AttendeeItem {
    private long mUserClientType;
    private long mPreviewType;
    private boolean mIsAdjust;

    public ShowLayoutItem(String title, long id, String identity, long userClientType, long previewType, boolean isAdjust) {
        super(title, id, identity);
        mUserClientType = userClientType;
        mPreviewType = previewType;
        mIsAdjust = isAdjust;
    }

    @Override
    public boolean equals(Object o) {
        // Starts from ItemEntity equality (ID, title, children). Against a ShowLayoutItem or an
        // UnShowLayoutItem it also needs the same adjust flag and preview type, so items of the
        // two kinds can be equal to each other. Against any other object the super result is
        // returned unchanged. Client type is never compared.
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

    public long getPreviewType() {
        return mPreviewType;
    }

    @Override
    public int getItemType() {
        return 5;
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
        // Mixes the preview type into the ID hash as 31 * idHash + folded preview type; for
        // example, ID 10 with preview type 2 gives 312. UnShowLayoutItem uses the same formula, so
        // equal items of the two kinds hash alike.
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
