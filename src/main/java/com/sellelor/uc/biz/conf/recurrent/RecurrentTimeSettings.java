/*
 * Holds recurring times, with an enabled flag that defaults to false.
 */
package com.sellelor.uc.biz.conf.recurrent;

import java.util.List;

public class RecurrentTimeSettings {
    public boolean enabled = false;
    public List<RecurrentConfTime> times;
}
