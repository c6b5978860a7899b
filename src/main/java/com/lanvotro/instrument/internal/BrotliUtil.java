package com.lanvotro.instrument.internal;

import Os.e_2$b;

import org.brotli.dec.BrotliInputStream;

public final class BrotliUtil {

    /**
     * Returns an empty buffer when decoding fails; exceptions are swallowed.
     */
    public static Os.e_2 decompress(final Os.e_2 ce) {
        final Os.e_2 buff = new Os.e_2();
        try {
            final e_2$b source = new e_2$b(ce);
            final BrotliInputStream data = new BrotliInputStream(source);
            buff.O0(Os.w_2.g(data));
        } catch (Throwable ignore) {
        }
        return buff;
    }
}
