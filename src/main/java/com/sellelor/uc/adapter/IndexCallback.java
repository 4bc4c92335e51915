/*
 * Callback that receives the fixed index an IndexClickListener was built with.
 */
package com.sellelor.uc.adapter;

public interface IndexCallback
{
    void onIndexClick(int index);
}
