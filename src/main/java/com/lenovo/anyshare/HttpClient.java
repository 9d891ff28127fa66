/*
 * Sends a multipart/form-data POST with HttpURLConnection and returns the status, headers and body
 * as an HttpResponse. uploadMultipart writes each field as its own part between random boundaries,
 * streaming SFile values from disk through copy. It then reads the whole response body into memory
 * as UTF-8 text. The connection is disconnected whether the call returns or throws.
 */
package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain HTTP calls of the page actions.
 */
public class HttpClient {

    /**
     * Posts the fields as multipart/form-data: SFile values as file parts, anything else as text.
     */
    public static HttpResponse uploadMultipart(String url, Map<String, Object> fields, int connectTimeout, int readTimeout) throws IOException {
        // A random UUID without dashes gives a boundary that is unlikely to occur inside the field
        // data.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            // Closing the output stream before getResponseCode ends the request body, so the
            // server's answer can then be read.
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                for (Map.Entry<String, Object> field : fields.entrySet()) {
                    // Each part opens with a boundary line and ends with CRLF; the closing
                    // boundary after the loop adds a trailing double dash.
                    out.writeBytes("--" + boundary + "\r\n");
                    if (field.getValue() instanceof SFile) {
                        SFile file = (SFile) field.getValue();
                        // Lines that carry names go through UTF-8 bytes, because writeBytes keeps
                        // only the low byte of each char and would garble non-ASCII names.
                        out.write(("Content-Disposition: form-data; name=\"" + field.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n").getBytes(StandardCharsets.UTF_8));
                        out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                        try (InputStream in = new FileInputStream(file.toFile())) {
                            copy(in, out);
                        }
                    } else {
                        out.write(("Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        // Non-file values are sent in their String.valueOf form, so a null value
                        // is sent as the text null.
                        out.write(String.valueOf(field.getValue()).getBytes(StandardCharsets.UTF_8));
                    }
                    out.writeBytes("\r\n");
                }
                out.writeBytes("--" + boundary + "--\r\n");
            }
            int code = connection.getResponseCode();
            // A status of 400 or above reads the error stream; that stream may be null, and then
            // the content stays empty.
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (body != null) {
                try (InputStream in = body) {
                    copy(in, content);
                }
            }
            Map<String, List<String>> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, and that entry is left
                // out of the headers.
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            return new HttpResponse(code, connection.getResponseMessage(), headers, content.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
