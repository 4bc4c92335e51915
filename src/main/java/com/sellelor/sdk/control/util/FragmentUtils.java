package com.sellelor.sdk.control.util;

import android.app.Fragment;
import android.os.Bundle;

/** Fragment helpers (written from its callers). */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** The fragment's arguments, created and set first when it has none. */
    public static Bundle ensureArguments(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }
}
