/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sellelor.uc.activity.select;

class SelectPlaceholder {

}
