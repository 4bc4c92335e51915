/*
 * Holds integer ids for the named data binding properties, one constant per name. The values run
 * from 0 to 25 with each used once, listed by name rather than by value.
 */
package com.sellelor.tudousdk;

public class BR {
  /**
   * Id 0 is the data binding id meaning all properties, used when every bound field is reported
   * changed at once.
   */
  public static final int _all = 0;
  /**
   * Code refers to a bindable property by one of these ids instead of its name string.
   */
  public static final int callback = 22;
  public static final int contributor = 8;
  public static final int editTask = 7;
  public static final int endTime = 25;
  public static final int executor = 9;
  public static final int folder = 18;
  public static final int folderBoundTask = 10;
  public static final int folderId = 16;
  public static final int folderSelect = 12;
  public static final int folders = 1;
  public static final int isOnlyRead = 5;
  public static final int isShare = 20;
  public static final int notification = 6;
  public static final int query = 14;
  public static final int report = 21;
  public static final int reportExecutor = 3;
  public static final int reportTask = 2;
  public static final int resource = 13;
  public static final int stage = 19;
  public static final int tag = 11;
  public static final int task = 17;
  public static final int taskName = 24;
  public static final int taskTrack = 15;
  public static final int totalCount = 4;
  public static final int viewModel = 23;
}
