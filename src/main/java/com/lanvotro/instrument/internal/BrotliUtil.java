/*
 * Decodes a Brotli-compressed okio Buffer into a new Buffer. Every error is swallowed, so the
 * caller gets whatever was decoded before the failure, which may be an empty buffer.
 */
package com.lanvotro.instrument.internal;

import okio.Buffer;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

public final class BrotliUtil {

    public static Buffer decompress(final Buffer ce) {
        final Buffer buff = new Buffer();
        try {
            final java.io.InputStream source = ce.inputStream();
            final BrotliInputStream data = new BrotliInputStream(source);
            buff.writeAll(Okio.source(data));
        } catch (Throwable ignore) {
        }
        return buff;
    }
}
