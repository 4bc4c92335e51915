/*
 * Declares a package-private class with no members of any kind.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec2 {

}
