/*
 * Abstract remote-controller component that subclasses set up from a context and config path, then
 * release.
 */
package com.FenteFen.RemoteControllerModel.RCComponents;

import android.content.Context;

import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;

public abstract class CRCComBase implements IRemoteControllerModel {

    public abstract boolean init(Context appCtx, String cfgPath);

    public abstract void unInit();
}
