/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package com.sellelor.uc.adapter;

class PlaceholderMarker {

}
