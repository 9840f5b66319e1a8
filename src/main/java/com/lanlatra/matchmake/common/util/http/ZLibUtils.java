/*
 * Packs and unpacks zlib data with java.util.zip. compress runs a Deflater to completion over a
 * byte array. The two decompress methods inflate either a whole byte array or everything read from
 * a stream. No state is kept between calls.
 */
package com.lanlatra.matchmake.common.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * zlib 压缩/解压: 请求参数 json 先压缩再转十六进制发送, 服务器的应答是 zlib 压缩的 json
 */
public class ZLibUtils {

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(data.length, 64));
        byte[] buf = new byte[1024];
        // finish() was called above, so deflate keeps producing output until the stream trailer is
        // written; each pass copies at most 1024 bytes.
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(data.length * 2, 64));
        byte[] buf = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // A zero-byte result while the inflater still wants input or a preset dictionary
                // means the array ends before the zlib stream does; throwing stops the loop from
                // spinning forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("incomplete zlib data");
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            // Releases the inflater's native memory on every exit, including both thrown errors.
            inflater.end();
        }
        return out.toByteArray();
    }

    public static byte[] decompress(InputStream in) throws IOException {
        InflaterInputStream iis = new InflaterInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = iis.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
