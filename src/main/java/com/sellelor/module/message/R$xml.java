/*
 * Holds int ids of XML resources for Android calls such as Resources.getXml; all share the 0x7f14
 * prefix, so only the low entry index differs.
 */
package com.sellelor.module.message;

public final class R$xml {
  public static final int standalone_badge = 0x7f140002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140004;

  public static final int standalone_badge_gravity_top_start = 0x7f140005;

  public static final int standalone_badge_offset = 0x7f140006;

  public static final int util_code_provider_paths = 0x7f140007;

  private R$xml() {}
}
