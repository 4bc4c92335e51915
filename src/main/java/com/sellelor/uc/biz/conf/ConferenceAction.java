/*
 * Declares the three conference responses, cancel, accept and reject, each taking a user id,
 * terminal type and conference, returning a ReturnMessage.
 */
package com.sellelor.uc.biz.conf;

import com.sellelor.uc.base.common.ReturnMessage;

public interface ConferenceAction {

    public ReturnMessage rejectConf(int mUserID, int mTerminalType, Conference conf);

    public ReturnMessage acceptConf(int mUserID, int mTerminalType, Conference conf);

    public ReturnMessage cancelConf(int mUserID, int mTerminalType, Conference conf, int cancelScope);
}
