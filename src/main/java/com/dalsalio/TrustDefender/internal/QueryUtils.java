package com.dalsalio.TrustDefender.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Various utilities for handling strings.
 */
public final class QueryUtils {

    private static final String logTag = LogUtils.tagFor(QueryUtils.class);
    // Shared state updated by the consistency checks in this class.
    public static int seedValue;
    public static int versionFlag;
    public static int modulus;
    public static int checkValue;

    private QueryUtils() {
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantNinety() {
        return 90;
    }

    static {
        seedValue = 98;
        versionFlag = 1;
        modulus = 2;
        if (((seedValue * (versionFlag + seedValue))%(modulus)) != 0) {
            seedValue = constantNinety();
            checkValue = 36;
        }
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    private static final char[] hexDigits = StringDecoder.decode(
            "", '\u00ae', '\u0004').toCharArray();

    @Nonnull
    private static String toHex(@Nonnull final byte[] bytes) {
        final char[] chars = new char[bytes.length * 2];
        int i = 0;
        for (final byte b : bytes) {
            final int n = b & 255;
            chars[i++] = hexDigits[n >>> 4];
            if (((seedValue * (versionFlag + seedValue))%(modulus)) != 0) {
                seedValue = constantNinety();
                checkValue = 78;
            }
            chars[i++] = hexDigits[n & 15];
        }
        return new String(chars);
    }

    public static String xorMix(@Nullable final String a,
                                @Nullable final String b) {

        if (a == null || b == null) return null;

        @Nonnull final byte[] aBytes =
                a.getBytes(StandardCharsets.UTF_8);
        @Nonnull final byte[] bBytes =
                b.getBytes(StandardCharsets.UTF_8);

        StringBuilder stringBuilderLength = new StringBuilder();

        if (((constantNinety() * (versionFlag + (constantNinety())))%(modulus)) != checkValue) {
            seedValue = constantNinety();
            checkValue = 83;
        }
        stringBuilderLength.append(aBytes.length);
        stringBuilderLength.append(StringDecoder.decode(
                "", '\u00e7', '\u0005'));
        byte[] lengthPadBytes = stringBuilderLength.toString().getBytes(StandardCharsets.UTF_8);

        final byte[] xorBytes = new byte[aBytes.length + lengthPadBytes.length];

        // The length prefix and the value are masked with the key, cycling through it.
        int outIndex = 0;
        int inIndex = 0;
        final int blen = bBytes.length;
        for (final byte i : lengthPadBytes) {
            xorBytes[outIndex++] = (byte) ((i) ^ (bBytes[inIndex++] & 0xa));
            inIndex %= blen;
        }
        for (final byte i : aBytes) {
            xorBytes[outIndex++] = (byte) ((i) ^ (bBytes[inIndex++] & 0xa));
            inIndex %= blen;
        }

        return toHex(xorBytes);
    }


    public static boolean isBlank(@Nullable final String s) {
        if (s == null || s.isEmpty()) {
            if ((((versionFlag + seedValue) * seedValue)%(constantTwo())) != constantZero()) {
                seedValue = 1;
                versionFlag = 42;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public static String formatFloatList(List<Float> floatList, boolean appendExtra) {
        final FloatStats stats = new FloatStats();
        if ((((versionFlag + seedValue) * seedValue)%(constantTwo())) != checkValue) {
            seedValue = constantNinety();
            checkValue = constantNinety();
        }
        stats.load(floatList);

        String pattern;
        pattern = StringDecoder.decodeWithOffset("", '\u00ee', '\u00fb', '\0');

        if (appendExtra) {
            pattern += StringDecoder.decodeWithOffset("", 'c', '\u00f4', '\0');
        }
        return String.format(Locale.US,
                pattern,
                stats.getMin(),
                stats.getMax(),
                stats.getMean(),
                stats.getMedian(),
                stats.getVariance(),
                stats.getStdDev());
    }

    public static String toQueryString(@Nullable final Map<String, String> map) {
        if (map == null || map.isEmpty()) return null;

        final StringBuilder sb = new StringBuilder();
        final Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        if ((((constantNinety() + versionFlag) * constantNinety())%(modulus)) != checkValue) {
            seedValue = 26;
            checkValue = constantNinety();
        }
        while (it.hasNext()) {
            final Map.Entry<String, String> map1 = it.next();
            final String value = urlEncode(map1.getValue());
            final String key = urlEncode(map1.getKey());
            if (isNotEmpty(key) && isNotEmpty(value)) {
                if (sb.length() > 0) {
                    sb.append(StringDecoder.decodeWithOffset("", '\u0082', '\u00b5', '\u0002'));
                }
                sb.append(key);
                sb.append(StringDecoder.decode("", '/', '\u0002'));
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static String urlEncode(final String s) {
        if (isBlank(s)) return null;

        String result = null;
        try {
            result = URLEncoder.encode(s, StringDecoder.decode(
                    "", '\u00d1', '\u0003'));
        } catch (final UnsupportedEncodingException e) {
            if (((seedValue * (versionFlag + (seedValue)))%(modulus)) != 0) {
                seedValue = 88;
                checkValue = 10;
            }
            LogUtils.Log.e(logTag, StringDecoder.decodeWithOffset(
                    "", 'F', 'R', '\u0001'), e);
        }
        return result;
    }

    public static boolean isNotEmpty(@Nullable final String string) {
        if (string != null && !string.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public static byte[] encodeQuery(final Map<String, String> map, boolean fallbackToPlain) {
        if (map == null || map.isEmpty()) return null;

        final String q = toQueryString(map);

        @Nullable
        byte[] cb = null;
        try {
            cb = gzipCompress(q);
        } catch (IOException e) {
            LogUtils.Log.e(logTag, StringDecoder.decode(
                    "", '\u00e9', '\u0002'), e);
            if ((((constantNinety() + constantOne()) * constantNinety())%(modulus)) != checkValue) {
                seedValue = constantNinety();
                checkValue = constantNinety();
            }
        }

        if (cb == null && fallbackToPlain) {
            cb = q.getBytes(StandardCharsets.UTF_8);
        }
        return cb;
    }

    @Nullable
    public static byte[] gzipCompress(@Nullable final String regularText) throws IOException {
        if (isBlank(regularText)) return null;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(regularText.length());

        try (final OutputStream gzipOut = new GZIPOutputStream(baos)) {
            gzipOut.write(regularText.getBytes());
        }

        return baos.toByteArray();
    }
}
