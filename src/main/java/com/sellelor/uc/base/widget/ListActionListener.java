package com.sellelor.uc.base.widget;

/**
 * Marks a screen whose list rows carry actions (swipe menus, delete buttons) that the screen itself carries out.
 */
public interface ListActionListener {
}
