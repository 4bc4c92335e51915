package com.sellelor.uc.activity.conf;

import com.sellelor.uc.base.util.DeviceInfoUtil;

/**
 * Runnable that smoothly scrolls the video room's slide pick bar horizontally to an x offset equal
 * to the screen width.
 */
class ScrollRunnable implements Runnable {
  final VideoRoomActivity activity;

  ScrollRunnable(VideoRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    int w = DeviceInfoUtil.getScreenWidth(activity);
    // The target x is the width in pixels returned by DeviceInfoUtil, and y stays 0.
    activity.slidePickBar.smoothScrollTo(w, 0);
  }
}
