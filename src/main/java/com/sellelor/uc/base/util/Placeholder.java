/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sellelor.uc.base.util;

class Placeholder
{
}
