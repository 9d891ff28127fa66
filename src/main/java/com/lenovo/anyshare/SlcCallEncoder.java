package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.slc.proto.SLCProto;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds what goes on the SLC link: the frame of a request and the body of the token request.
 * Frame: [u16 big-endian length N][DataInfo, N bytes][BizData], the inverse of SlcCallParser.
 */
public class SlcCallEncoder {

    /**
     * The body of the HTTP token and connector request sent to url: this device's SLC app id and
     * device id as JSON.
     */
    public byte[] buildPayload(Context context, String url) {
        JSONObject body = new JSONObject();
        try {
            body.put("app_id", SlcCache.getAppId());
            body.put("device_id", SlcCache.getBeylaId());
            body.put("device_type", SlcCache.getDeviceType());
            body.put("url", url);
        } catch (JSONException e) {
            Logger.debug("SlcCallEncoder", e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Replaces the message's call body (a BizData from SlcMessage.buildFrom) with the framed
     * BizData that carries the message's sequence.
     */
    public SlcMessage encode(SlcMessage slcMessage) throws Exception {
        SLCProto.BizData bizData = SLCProto.BizData.parseFrom(slcMessage.getCallBody())
                .toBuilder()
                .setBizSeq(slcMessage.getMsgSeq() == null ? "" : slcMessage.getMsgSeq())
                .build();
        byte[] dataInfo = SLCProto.DataInfo.newBuilder()
                .setCompressType(slcMessage.getCompressType())
                .setEncrypted(slcMessage.isEncrypted())
                .build()
                .toByteArray();
        return slcMessage.setCallBody(frame(dataInfo, bizData.toByteArray()));
    }

    static byte[] frame(byte[] dataInfo, byte[] body) {
        if (dataInfo.length > 0xFFFF) {
            throw new IllegalArgumentException("dataInfo too long: " + dataInfo.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(2 + dataInfo.length + body.length);
        out.write((dataInfo.length >> 8) & 0xFF);
        out.write(dataInfo.length & 0xFF);
        out.write(dataInfo, 0, dataInfo.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
