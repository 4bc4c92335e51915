/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec1 {

}
