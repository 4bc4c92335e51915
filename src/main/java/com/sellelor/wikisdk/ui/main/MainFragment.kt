/*
 * Holds a file-private log tag constant naming MainFragment.
 */
package com.sellelor.wikisdk.ui.main

private const val TAG = "MainFragment"
