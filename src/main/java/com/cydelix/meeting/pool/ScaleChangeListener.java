/*
 * Callback receiving the new scale value as a float.
 */
package com.cydelix.meeting.pool;

/**
 * scale发生变化监听接口
 *
 */

public interface ScaleChangeListener {
  void onScaleChanged(float scale);
}
