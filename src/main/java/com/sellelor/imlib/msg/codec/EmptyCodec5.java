/*
 * Declares a package-private class holding no fields, constructors or methods.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec5 {

}
