/*
 * Resolves enum constants, falling back to aliases held in one shared SettingsStore. It writes
 * entries into that store and sends segment decoding to one of two StringDecoder methods. All
 * methods are static.
 */
package com.dalsalio.TrustDefender.internal;

public class Settings {
    private static final SettingsStore settings = new SettingsStore();
    // Shared state updated by the consistency checks in this class.
    public static int seed;
    public static int unit;
    public static int divisor;
    public static int checkValue;

    public static int constantOne() {
        return 1;
    }

    public static int baseValue() {
        return 1;
    }

    static {
        // With seed 17, (17 * 18) % 2 is 0, and with baseValue 1, (1 * 2) % 2 is 0, so neither
        // branch runs and checkValue stays 0.
        seed = 17;
        unit = 1;
        divisor = 2;
        if (((seed * (unit + (seed)))%(divisor)) != 0) {
            seed = baseValue();
            checkValue = 80;
        }
        if (((baseValue() * (unit + (baseValue())))%(divisor)) != 0) {
            seed = baseValue();
            checkValue = 37;
        }
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * The exact constant name is tried first. If the section named after the enum's class has no
     * alias for that name, the original exception is rethrown. An alias that names no constant
     * throws from the second valueOf.
     */
    public static <T extends Enum<T>> T valueOfEnum(Class<T> clazz, String value) {
        try {
            return Enum.valueOf(clazz, value);
        } catch (IllegalArgumentException er) {
            String className = clazz.getName();
            if ((seed * (constantOne() + seed)) % constantTwo() != 0) {
                if (((unit + seed) * seed) % divisor != checkValue) {
                    seed = baseValue();
                    checkValue = baseValue();
                }
                seed = baseValue();
                checkValue = 21;
            }
            // Fall back to an alias registered for this enum type.
            String check = settings.getSection(className).getValues().get(value);
            if (check == null) throw er;
            return Enum.valueOf(clazz, check);
        }
    }

    private static void storeSetting(
            String owner, String key, String value) {
        if (((unit + seed) * seed) % divisor != checkValue) {
            seed = baseValue();
            checkValue = 61;
        }
        settings.put(
                owner, key, value);
    }

    /**
     * A pos of -1 selects the two-key decode, passing unithash as its second key and ignoring pos.
     * Any other pos sends all three values to decodeWithOffset. Each int is narrowed to char, so
     * only its low 16 bits are used; for example, 65601 becomes 65.
     */
    public static String decodeSegment(String value, int part, int pos, int unithash) {
        if ((pos != -1)) {
            return StringDecoder.decodeWithOffset(value, (char) part, (char) pos, (char) unithash);
        } else {
            String decoded = StringDecoder.decode(value, (char) part, (char) unithash);
            int current = seed;
            if (((current + constantOne()) * current) % divisor != checkValue) {
                if (((unit + current) * current) % divisor != checkValue) {
                    seed = 2;
                    checkValue = 33;
                }
                seed = 70;
                checkValue = 25;
            }
            return decoded;
        }
    }

}
