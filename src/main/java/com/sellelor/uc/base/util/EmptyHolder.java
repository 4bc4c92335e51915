package com.sellelor.uc.base.util;

/**
 * 空类
 *
 */
class EmptyHolder {
}
