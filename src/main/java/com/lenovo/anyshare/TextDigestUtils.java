package com.lenovo.anyshare;

import com.google.protobuf.ByteString;
import com.talnero.slc.proto.SLCProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Byte helpers of the SLC link: text digests, the two decompressions a frame may use and the
 * business-data body of a request.
 */
public class TextDigestUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 text; "" for null.
     */
    public static String digest(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * gzip-decompresses the bytes (compress type 1).
     */
    public static byte[] unzip(byte[] data) {
        try {
            return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new IllegalArgumentException("bad gzip data", e);
        }
    }

    /**
     * zlib-inflates the bytes (compress type 2).
     */
    public static byte[] inflate(byte[] data) {
        try {
            return readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw new IllegalArgumentException("bad deflate data", e);
        }
    }

    /**
     * The BizData of a request, without a sequence yet (the encoder adds it).
     */
    public static byte[] buildBizData(long bizId, String bizCmd, byte[] payload) {
        return SLCProto.BizData.newBuilder()
                .setBizId(bizId)
                .setBizCmd(bizCmd == null ? "" : bizCmd)
                .setData(ByteString.copyFrom(payload == null ? new byte[0] : payload))
                .build()
                .toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
