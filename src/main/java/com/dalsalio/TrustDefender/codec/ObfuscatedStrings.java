package com.dalsalio.TrustDefender.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ObfuscatedStrings {
    private static int seed = 0xf;
    private static ArrayList<SingleCharDecoderBase> singleKeyDecoders;
    private static ArrayList<TwoKeyDecoder> twoKeyDecoders;
    public static boolean init = true;

    public static void setSeed(final int seed) {
        if (seed > 128 || seed < 0) {
            ObfuscatedStrings.seed = 0;
        } else {
            ObfuscatedStrings.seed = seed;
        }
    }

    private static String decodeSingle(final String source, final char key, final char decoderIndex) {
        ensureInitialized();
        try {
            return singleKeyDecoders.get(decoderIndex).decode(source, key);
        } catch (Exception ignored) {
            return "";
        }
    }

    private static String decodeTwoKey(final String source, final char key, final char secondKey, final char decoderIndex) {
        ensureInitialized();
        try {
            return twoKeyDecoders.get(decoderIndex).decode(source, key, secondKey);
        } catch (Exception ignored) {
            return "";
        }
    }

    // The decoder lists are shuffled with the seed, so an index only selects the right decoder for a matching seed.
    private static synchronized void ensureInitialized() {
        if (init) {
            init = false;
            singleKeyDecoders = new ArrayList<SingleCharDecoderBase>(7);
            twoKeyDecoders = new ArrayList<TwoKeyDecoder>(4);
            singleKeyDecoders.add(new SingleCharDecoderOne());
            singleKeyDecoders.add(new SubtractDecoder());
            singleKeyDecoders.add(new SingleCharDecoderThree());
            singleKeyDecoders.add(new AddDecoder());
            singleKeyDecoders.add(new SingleCharDecoderFive());
            singleKeyDecoders.add(new TripleDecoder());
            twoKeyDecoders.add(new TripleCharDecoderOne());
            twoKeyDecoders.add(new RangeDecoder());
            twoKeyDecoders.add(new TripleCharDecoderThree());
            twoKeyDecoders.add(new SumDecoder());
            Collections.shuffle(singleKeyDecoders, new Random(seed));
            Collections.shuffle(twoKeyDecoders, new Random(seed));
        }
    }

    // Returns an empty string when decoding fails.
    public static String decodeString(final String s, final char key, final char decoderIndex) {
        return decodeSingle(s, key, decoderIndex).intern();
    }

    public static String decodeWide(final String s, final char key, final char secondKey, final char decoderIndex) {
        return decodeTwoKey(s, key, secondKey, decoderIndex).intern();
    }
}
