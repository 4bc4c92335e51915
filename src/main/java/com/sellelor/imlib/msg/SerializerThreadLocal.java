/*
 * Gives each thread its own binary-protocol TSerializer, created lazily on that thread's first
 * get.
 */
package com.sellelor.imlib.msg;

import com.sellelor.imlib.msg.codec.ThriftProtocols;

import org.apache.thrift.TSerializer;

final class SerializerThreadLocal extends ThreadLocal<TSerializer> {

    @Override
    protected TSerializer initialValue() {
        return new TSerializer(ThriftProtocols.BINARY_PROTOCOL_FACTORY);
    }
    
}
