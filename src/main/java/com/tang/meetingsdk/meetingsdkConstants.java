/*
 * Integer constants whose values are fetched from the native library once, when the interface
 * initializes, instead of written as Java literals. Because they are set by method calls, they are
 * not compile-time constants and cannot serve as switch case labels.
 */
package com.tang.meetingsdk;

public interface meetingsdkConstants {
  public final static int AUDIO_ENGINE_PASSIVE = meetingsdkJNI.AUDIO_ENGINE_PASSIVE_get();
  public final static int AUDIO_ENGINE_ACTIVE = meetingsdkJNI.AUDIO_ENGINE_ACTIVE_get();
  public final static int AUDIO_ENGINE_CHECK_TIME = meetingsdkJNI.AUDIO_ENGINE_CHECK_TIME_get();
  public final static int AUDIO_ENGINE_MUTE_CHECK_TIME = meetingsdkJNI.AUDIO_ENGINE_MUTE_CHECK_TIME_get();
  public final static int UPDATE_USER_NAME_LIMIT = meetingsdkJNI.UPDATE_USER_NAME_LIMIT_get();
  public final static int SOCKET_ERROR = meetingsdkJNI.SOCKET_ERROR_get();
  public final static int INVALID_SOCKET = meetingsdkJNI.INVALID_SOCKET_get();
  /**
   * The SDK result codes come from the native side; compare results against these fields rather
   * than against fixed numbers.
   */
  public final static int SDK_RET_TRUE = meetingsdkJNI.SDK_RET_TRUE_get();
  public final static int SDK_RET_FALSE = meetingsdkJNI.SDK_RET_FALSE_get();
}
