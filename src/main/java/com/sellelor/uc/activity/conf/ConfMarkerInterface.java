/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.sellelor.uc.activity.conf;

public interface ConfMarkerInterface {
}
