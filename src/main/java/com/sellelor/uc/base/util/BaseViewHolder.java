package com.sellelor.uc.base.util;

/**
 * Base of the list rows' view holders: the views of one row, looked up once when the row is inflated.
 */
public class BaseViewHolder {
}
