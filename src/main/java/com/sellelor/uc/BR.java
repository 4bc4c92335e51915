package com.sellelor.uc;

/**
 * Ids of the app's data-binding variables (no binding compiler runs here): 0 notifies every property at once.
 */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
