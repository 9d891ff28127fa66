package com.lenovo.anyshare;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;

/**
 * A loaded SVGA file (part of the SVGA player stand-in, see SvgaLoader). Only the movie
 * parameters are read: frame rate and frame count, which give the playback length. A file whose
 * parameters cannot be read plays as one second at 20 fps.
 */
public class SvgaVideoEntity {

    private static final int DEFAULT_FPS = 20;

    private final byte[] data;
    private int fps = DEFAULT_FPS;
    private int frames = DEFAULT_FPS;

    public SvgaVideoEntity(byte[] data) {
        this.data = data;
        readParams(data);
    }

    public int getFps() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public byte[] getData() {
        return data;
    }

    // SVGA 2.x: a zlib-deflated MovieEntity message whose field 2 holds MovieParams
    // {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames}.
    private void readParams(byte[] raw) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(raw);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            CodedInputStream movie = CodedInputStream.newInstance(out.toByteArray());
            int tag;
            while ((tag = movie.readTag()) != 0) {
                if (WireFormat.getTagFieldNumber(tag) == 2) {
                    readMovieParams(CodedInputStream.newInstance(movie.readByteArray()));
                    return;
                }
                movie.skipField(tag);
            }
        } catch (Exception e) {
            // not a 2.x file: defaults stay
        }
    }

    private void readMovieParams(CodedInputStream params) throws IOException {
        int tag;
        while ((tag = params.readTag()) != 0) {
            int field = WireFormat.getTagFieldNumber(tag);
            if (field == 3) {
                int value = params.readInt32();
                if (value > 0) {
                    fps = value;
                }
            } else if (field == 4) {
                int value = params.readInt32();
                if (value > 0) {
                    frames = value;
                }
            } else {
                params.skipField(tag);
            }
        }
    }
}
