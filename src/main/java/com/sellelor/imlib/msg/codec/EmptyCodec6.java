/*
 * Declares a package-private class with an empty body and no members.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec6 {

}
