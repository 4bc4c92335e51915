/*
 * Reports each IQSStream as it is added or removed.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IQSStream;

public interface StreamCallBack {
    void onStreamAdded(IQSStream stream);

    void onStreamRemoved(IQSStream stream);
}
