/*
 * Contract for adding and removing listeners of type IListener on an implementing object.
 */
package com.FenteFen.QSShareDefinition.CommonBase;

public interface IBaseImplement<IListener> {
    void registerListener(IListener clListener);
    void unRegisterListener(IListener clListener);
}
