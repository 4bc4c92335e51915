/*
 * Declares an empty package-private class with no members.
 */
package com.sellelor.uc.adapter;

class EmptyStubTwo {
}
