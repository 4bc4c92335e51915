/*
 * An empty package-private class with no members or behavior.
 */
package com.sellelor.uc.biz.settings;

class SettingsPlaceholder
{
}
