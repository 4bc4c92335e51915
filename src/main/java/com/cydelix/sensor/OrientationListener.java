/*
 * Declares a single callback that receives a new orientation value as an int.
 */
package com.cydelix.sensor;

public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
