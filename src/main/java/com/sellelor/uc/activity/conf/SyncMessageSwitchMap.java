/*
 * Maps SyncMessageId ordinals to small case numbers for a switch. SessionTopSet maps to 1,
 * SessionTopUnset maps to 2, and every other constant stays 0.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.imlib.thrift.SyncMessageId;

// Maps SyncMessageId values to switch case indexes.
class SyncMessageSwitchMap {
    /**
     * The array is sized by the number of enum constants, so it can be indexed by any ordinal.
     */
    static final int[] $SwitchMap$com$gnet$imlib$thrift$SyncMessageId = new int[SyncMessageId.values().length];

    static {
        try {
            // If the constant is missing from the enum at run time, NoSuchFieldError is caught and
            // its slot keeps 0.
            $SwitchMap$com$gnet$imlib$thrift$SyncMessageId[SyncMessageId.SessionTopSet.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$gnet$imlib$thrift$SyncMessageId[SyncMessageId.SessionTopUnset.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
