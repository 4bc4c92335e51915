/*
 * Declares a package-private class that has no fields or methods.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec3 {

}
