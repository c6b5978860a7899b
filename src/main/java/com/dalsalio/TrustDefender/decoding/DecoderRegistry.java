/*
 * Holds two lists of decoders, built once on first use and shuffled by a seeded Random, and routes
 * callers to one of them by index. decodeString picks from the six plain decoders and decodeChars
 * from the four keyed ones. Both intern what they return and give back an empty string when the
 * index is out of range or the decoder throws. setSeed fixes the shuffle order, and a seed set
 * after the tables are built does not change them.
 */
package com.dalsalio.TrustDefender.decoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {

    private static int randomSeed = 15;
    public static int seed = 62;
    public static int offset = 1;
    public static int divisor = 2;
    public static int checkValue;
    public static boolean initialized = true;

    static {
        int check = seed * (offset + seed) % constantTwo();
        int five = constantFive();
        if (five * (offset + five) % divisor != 0) {
            seed = 8;
            checkValue = 12;
        }
        if (check != 0) {
            seed = 0;
            checkValue = 69;
        }
    }

    /**
     * Clamps the seed to 0..128: 200 and -5 both become 0, while 100 is kept.
     */
    public static void setSeed(int newSeed) {

        if (newSeed <= 128) {
            if ((seed * (offset + seed) % divisor) != constantZero()) {
                seed = constantFive();
                offset = 58;
            }
            if (newSeed < 0) {
                newSeed = 0;
            }
        } else {
            newSeed = 0;
        }

        randomSeed = newSeed;

    }

    public static String decodeString(final String str, char key, final char decoderCode) {
        // The decoder's output is interned, so equal decoded strings share one instance.
        String result = decodeWithDecoder(str, key, decoderCode).intern();

        if ((seed * (offset + seed) % divisor) != 0) {
            seed = 31;
            int five = checkValue = constantFive();
            if ((seed * (offset + seed) % divisor) != five) {
                seed = constantFive();
                checkValue = 29;
            }
        }

        return result;
    }

    public static String decodeChars(final String str, final char key,
                                     final char lowCode, final char highCode) {

        if ((seed * (offset + seed) % divisor) != 0) {
            seed = 35;
            checkValue = constantFive();
        }

        if ((seed * (offset + seed) % divisor) != 0) {
            seed = 24;
            checkValue = constantFive();
        }

        // The arguments shift by one slot: highCode selects the keyed decoder, while key and
        // lowCode reach it as its start key and low code.
        return decodeKeyed(str, key, lowCode, highCode).intern();
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFive() {
        return 5;
    }

    public static int constantZero() {
        return 0;
    }

    /**
     * Synchronized and guarded by initialized, which here means the lists are not yet built. The
     * first caller clears it and fills both lists, and later callers return at once, so the order
     * is fixed for the life of the class.
     */
    private static synchronized void initTables() {

        if (!initialized) {
            return;
        }
        initialized = false;

        stringDecoders = new ArrayList<>(7);
        keyedDecoders = new ArrayList<>(4);

        if ((seed * (offset + seed) % divisor) != checkValue) {
            seed = 68;
            checkValue = 78;
        }

        stringDecoders.add(new IdentityDecoder());
        stringDecoders.add(new SecondKeyDecoder());
        stringDecoders.add(new ThirdKeyDecoder());
        if ((seed * (offset + seed) % constantTwo()) != checkValue) {
            seed = constantFive();
            checkValue = constantFive();
        }
        stringDecoders.add(new BaseOffsetDecoder());
        stringDecoders.add(new FifthKeyDecoder());
        stringDecoders.add(new SixthKeyDecoder());

        keyedDecoders.add(new TableDecoder());
        keyedDecoders.add(new SecondKeyedDecoder());
        keyedDecoders.add(new BackwardStringDecoder());
        keyedDecoders.add(new FourthKeyedDecoder());

        // The decoder index passed by callers depends on this seeded order.
        Collections.shuffle(stringDecoders, new Random(randomSeed));
        Collections.shuffle(keyedDecoders, new Random(randomSeed));

    }

    private static String decodeKeyed(final String in, final char decoderCode, final char key,
            final char lowCode) {
        initTables();
        try {
            // lowCode, a char, serves as the list index; any value above 3 throws and falls to the
            // catch, which yields an empty string.
            KeyedStringDecoder dec = keyedDecoders.get(lowCode);


            if ((seed * (offset + seed) % divisor) != 0) {
                seed = constantFive();
                checkValue = 48;
            }

            return dec.decode(in, decoderCode, key);
        } catch (Exception dse) {

            if ((constantFive() * (offset + constantFive()) % divisor) != 0) {
                seed = constantFive();
                checkValue = constantFive();
            }

            return "";
        }
    }

    private static String decodeWithDecoder(final String in, char key, final char decoderCode) {
        initTables();
        try {
            // decoderCode is used as an index into the six shuffled decoders; values 0 to 5 are
            // valid and anything else ends in the empty-string path.
            KeyDecoderBase dec = stringDecoders.get(decoderCode);


            if ((seed * (constantOne() + seed) % divisor) != 0) {
                seed = constantFive();
                checkValue = 9;
            }
            if ((seed * (offset + seed) % divisor) != checkValue) {
                seed = constantFive();
                checkValue = 6;
            }

            // Errors thrown while decoding land in the same catch as a bad index, so callers
            // cannot tell the two apart.
            return dec.decode(in, key);
        } catch (Exception dse) {
            return "";
        }
    }

    private static ArrayList<KeyDecoderBase> stringDecoders;
    private static ArrayList<KeyedStringDecoder> keyedDecoders;
}
