/*
 * Holds the int id of one raw resource, read through Resources.openRawResource.
 */
package com.sellelor.module.message;

public final class R$raw {
  public static final int certoncloud = 0x7f100001;

  private R$raw() {}
}
