/*
 * Exposes one shared Thrift binary protocol factory as an interface constant.
 */
package com.sellelor.imlib.msg.codec;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;

/**
 * Description：thrift协议接口
 */
public interface ThriftProtocols {
    /**
     * Uses non-strict reads and strict writes, caps strings at 2 * 1024 * 1024 = 2,097,152 bytes,
     * and sets no limit on container length (-1).
     */
    TProtocolFactory BINARY_PROTOCOL_FACTORY = new TBinaryProtocol.Factory(false, true, 2 * 1024 * 1024, -1);
}
