/*
 * Exposes one shared codec that pairs an encoder for outgoing requests with a parser for responses
 * and forwards each call to one of them. getInstance creates the instance lazily with
 * double-checked locking on a volatile field, and the public constructor still allows separate
 * instances.
 */
package com.lenovo.anyshare;

import android.content.Context;

/**
 * 封装编解码行为。入参为一个业务请求，经过编码后，生成一个传输对象
 */

public class SlcCodec {

    private volatile static SlcCodec instance = null;

    private SlcCallParser parser;
    private SlcCallEncoder encoder;

    public SlcCodec() {
        parser = new SlcCallParser();
        encoder = new SlcCallEncoder();
    }

    public static SlcCodec getInstance() {
        if (instance == null) {
            synchronized (SlcCodec.class) {
                if (instance == null) {
                    instance = new SlcCodec();
                }
            }
        }
        return instance;
    }

    /**
     * 构造load体
     */
    public byte[] buildPayload(Context context, String url) {
        return encoder.buildPayload(context, url);
    }

    /**
     * 编码
     */
    public SlcMessage encodeMessage(SlcMessage slcMessage) throws Exception {
        return encoder.encode(slcMessage);
    }

    /**
     * 解码
     */
    public SlcMessage parseMessage(byte[] calledBody) throws Exception{
        // With no original request, the parser builds a fresh message whose default cmd is 4, so
        // the body is decoded as business data.
        return parser.parse(null, calledBody);
    }

    /**
     * 带确认信息（业务数据）的解码
     * @param slcMessage 原来请求消息，带确认信息（业务数据）
     * @param calledBody 响应消息的数据体
     */
    public SlcMessage parseMessage(SlcMessage slcMessage, byte[] calledBody) throws Exception {
        return parser.parse(slcMessage, calledBody);
    }
}
