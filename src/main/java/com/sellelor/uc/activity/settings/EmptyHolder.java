/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.sellelor.uc.activity.settings;

class EmptyHolder 
{
	EmptyHolder() {
	}
}
