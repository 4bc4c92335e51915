package com.sellelor.uc.biz.conf;

import com.sellelor.uc.base.common.ReturnMessage2;

/**
 * Conference responses that go through the server. In ConferenceManager2, cancelScope 1 cancels a
 * single occurrence.
 */
public interface ConferenceAction {

    public ReturnMessage2 rejectConf(int mUserID, int mTerminalType, Conference conf);

    public ReturnMessage2 acceptConf(int mUserID, int mTerminalType, Conference conf);

    public ReturnMessage2 cancelConf(int mUserID, int mTerminalType, Conference conf, int cancelScope);
}
