/*
 * Callback that receives the chosen items, and it extends Serializable so it can be serialized.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public interface SelectCallbackListener extends Serializable {
    <T> void onSelected(Context tempContext, ArrayList<T> selected);
}
