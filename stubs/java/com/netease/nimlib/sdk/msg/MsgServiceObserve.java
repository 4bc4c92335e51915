/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
