/*
 * Mutable record holding ids, display text, URLs, type and status codes, and created and modified
 * times. It orders itself by its modified value when sorted.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

@Keep
public class Expression implements Comparable<Expression> {

  public int id;

  public int userId;

  public int index;

  public String name;

  public String describe;

  public String url;

  public String thumbnail;

  public int type;

  public int status;

  public long created;

  public long modified;

  public boolean isResource;

  @Override
  public String toString() {
    return "Expression{" +
        "id=" + id +
        ", userId=" + userId +
        ", index=" + index +
        ", name='" + name + '\'' +
        ", describe='" + describe + '\'' +
        ", url='" + url + '\'' +
        ", thumbnail='" + thumbnail + '\'' +
        ", type=" + type +
        ", status=" + status +
        ", created=" + created +
        ", modified=" + modified +
        ", isResource=" + isResource +
        '}';
  }

  /**
   * Ascending order: a smaller modified bucket sorts first, so 2999 against 3000 gives -1 (2 < 3).
   * Equal buckets return 0, and a stable sort such as Collections.sort keeps their existing order.
   */
  @Override
  public int compareTo(Expression another) {
    // Values are compared in whole units of 1000, so modified values 1500 and 1000 compare as equal
    // (1500 / 1000 = 1000 / 1000 = 1).
    return Long.compare(this.modified / 1000, another.modified / 1000);
  }
}
