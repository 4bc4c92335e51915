/*
 * Empty package-private class with no fields or methods; it holds no behaviour.
 */
package com.sellelor.imlib.msg.codec;

class EmptyStubAlt {}
