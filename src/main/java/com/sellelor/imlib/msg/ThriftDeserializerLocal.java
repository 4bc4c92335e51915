/*
 * Gives each thread its own TDeserializer on the Thrift binary protocol, created on that thread's
 * first get.
 */
package com.sellelor.imlib.msg;

import com.sellelor.imlib.msg.codec.ThriftProtocols;

import org.apache.thrift.TDeserializer;

final class ThriftDeserializerLocal extends ThreadLocal<TDeserializer> {
    @Override
    protected TDeserializer initialValue() {
        return new TDeserializer(ThriftProtocols.BINARY_PROTOCOL_FACTORY);
    }
}
