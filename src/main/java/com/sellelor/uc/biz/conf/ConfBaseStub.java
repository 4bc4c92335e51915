/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sellelor.uc.biz.conf;

class ConfBaseStub {
}
