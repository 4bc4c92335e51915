/*
 * Mutable row of history_input: key, value, use count and update time.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

@Keep
public class HistoryInput {
  public int id;

  public String key;

  public String value;

  public int count;

  public long updatetimestamp;
}
