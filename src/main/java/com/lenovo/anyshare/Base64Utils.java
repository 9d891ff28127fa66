package com.lenovo.anyshare;

import java.io.UnsupportedEncodingException;

/**
 * Its only caller decodes a value the code keeps hidden; this build decodes no hidden values, so
 * decode always fails and the caller keeps the configured value.
 */
public class Base64Utils {

    public static byte[] decode(String encoded) throws UnsupportedEncodingException {
        throw new UnsupportedEncodingException("decoding is not available in this build");
    }
}
