/*
 * Declares an empty package-private class without any fields, methods or constructors.
 */
package com.sellelor.imlib.msg.codec;

class EmptyCodecSlotC {
}
