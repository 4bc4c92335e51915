/*
 * Receives two projection state events: release and box quit.
 */
package com.cydelix.projection

interface ProjectionStateCallback {

    fun onReleased()

    fun onBoxQuit()

}
