/*
 * Declares a package-private class whose body is entirely empty, without members.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodec4 {

}
