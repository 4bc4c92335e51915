/*
 * Gives each chat media kind a fixed integer for Thrift messages: getValue returns the integer to
 * write, and findByValue turns a read integer back into its constant, covering 1 to 6 only.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum ChatMediaType implements TEnum {
    MediaTypeAudio(1),
    MediaTypeImage(2),
    MediaTypeVideo(3),
    MediaTypeEmotion(4),
    MediaTypeMeetingRecord(5),
    MediaTypeLiveRecord(6);

    private final int value;

    private ChatMediaType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ChatMediaType findByValue(int value) {
        switch (value) {
            case 1: return MediaTypeAudio;
            case 2: return MediaTypeImage;
            case 3: return MediaTypeVideo;
            case 4: return MediaTypeEmotion;
            case 5: return MediaTypeMeetingRecord;
            case 6: return MediaTypeLiveRecord;
            // Any other integer, such as 0 or 7, yields null rather than an exception, so callers
            // must check the result before using it.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
