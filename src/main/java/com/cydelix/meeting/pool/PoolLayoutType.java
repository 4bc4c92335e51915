/*
 * Integer codes for the pool's screen layouts, grouped as full screen, average grids, floating,
 * list, asymmetric main-venue and live layouts. ViewPageHelper.calculateLayoutType returns
 * FULLSCREEN, AVERAGE_2, AVERAGE_4, AVERAGE_6, AVERAGE_FLOAT_2 or LIST_4, and 0 when no layout
 * applies. The values do not follow declaration order (AVERAGE_6 is 10 while FLOAT_2 to LIST_4
 * take 7 to 9), so a new code must be checked against every existing one.
 */
package com.cydelix.meeting.pool;

public class PoolLayoutType {
  /**
   * 全屏
   */
  public static final int FULLSCREEN = 1;
  /**
   * 2画面(平均)
   */
  public static final int AVERAGE_2 = 2;
  /**
   * 4画面(平均)
   */
  public static final int AVERAGE_4 = 4;

  // home landscape
  public static final int AVERAGE_4_LANDSCAPE_SCENE = 5;
  public static final int LIST_2_LANDSCAPE_SCENE = 6;
  /**
   * 6画面(平均)
   */
  public static final int AVERAGE_6 = 10;
  /**
   * 2画面(浮动)
   */
  public static final int FLOAT_2 = 7;
  /**
   * 2画面(浮动,平均布局)
   */
  public static final int AVERAGE_FLOAT_2 = 8;
  /**
   * 4画面(列表)
   */
  public static final int LIST_4 = 9;
  /**
   * 4画面(平均,只有数据)
   */
  public static final int DATA_AVERAGE = 11;
  /**
   * 4画面(非对称,视频主会场)
   */
  public static final int OVERALL_4 = 12;
  /**
   * 3画面(非对称,视频主会场)
   */
  public static final int OVERALL_3 = 13;
  /**
   * 2画面(非对称,视频主会场)
   */
  public static final int OVERALL_2 = 14;
  /**
   * 2画面(非对称,共享主会场)
   */
  public static final int OVERALL_SHARE_2 = 15;

  // LIVE
  /**
   * 直播3画面(平均)
   */
  public static final int LIVE_AVERAGE_3 = 16;

  /**
   * 直播5画面(平均)
   */
  public static final int LIVE_AVERAGE_5 = 17;
    /**
     * 直播2画面(共享)
     */
    public static final int LIVE_SHARE_2 = 18;
}
