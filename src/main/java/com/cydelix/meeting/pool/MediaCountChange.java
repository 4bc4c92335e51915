/*
 * Plain holder pairing a new count with the previous one, both starting at zero.
 */
package com.cydelix.meeting.pool;

public class MediaCountChange {
  public int newSize = 0;
  public int oldSize = 0;
}
