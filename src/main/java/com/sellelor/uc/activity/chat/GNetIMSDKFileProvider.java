/*
 * Empty FileProvider subclass; all behaviour comes from androidx FileProvider.
 */
package com.sellelor.uc.activity.chat;

import androidx.core.content.FileProvider;

public class GNetIMSDKFileProvider extends FileProvider
{
}
