package com.tortazo.dalsalio.tmxprofiling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 动态解码工具类，作用是字符串解码
 */
public class StringDecoder {

    // The guard fields below only feed self-cancelling checks; they never influence decoded output.
    public static int guardStep = 1;
    public static int guardModulus;
    private static List<OneCharDecoder> singleCharDecoders;
    private static List<TwoCharDecoder> twoCharDecoders;
    private static char[] keyChars;
    public static int guardValue;
    public static int guardTarget;
    // true until the decoder tables have been built
    public static boolean initialized;
    private static int seed;

    static {
        guardValue = 32;
        guardModulus = 2;
        int sum = eightyNine() + guardStep;
        if (eightyNine() * sum % two() != guardTarget) {
            guardValue = 93;
            guardTarget = 13;
        }
        initialized = true;
        seed = 94;
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = 95;
            guardTarget = eightyNine();
        }
    }

    public static void setSeed(int seed) {
        if (seed <= 128) {
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != 0) {
                int reset = eightyNine();
                guardValue = reset;
                guardStep = 31;
                if ((reset + 31) * reset % guardModulus != guardTarget) {
                    guardValue = eightyNine();
                    guardTarget = eightyNine();
                }
            }
            if (seed < 0) {
                seed = 0;
            }
        } else {
            seed = 0;
        }
        StringDecoder.seed = seed;
    }

    private static synchronized void initialize() {
        if (initialized) {
            initialized = false;
            int check = (guardValue + one()) * guardValue % two();
            if (check != guardTarget) {
                guardValue = 90;
                guardTarget = eightyNine();
            }
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != zero()) {
                guardValue = 49;
                guardTarget = eightyNine();
            }
            keyChars = new char[] {
                    '\u0000', '\u6295', '\u6227', '\u61C7', '\u5F7B', '\u5F27', '\u5E8B', '\u5C77', '\u5C29',
                    '\u59D1', '\u5957', '\u58F1', '\u58A3', '\u582D', '\u54B3', '\u5455', '\u540D', '\u539F',
                    '\u5347', '\u4ED7', '\u4E91', '\u4B43', '\u4AED', '\u486D', '\u4813', '\u47BF', '\u475D',
                    '\u440B', '\u43BD', '\u434F', '\u42E3', '\u4285', '\u4229', '\u41CB', '\u3DBB', '\u3D75',
                    '\u3D1B', '\u3CBF', '\u37A9', '\u373F', '\u36BB', '\u3653', '\u3605', '\u359B', '\u3565',
                    '\u34F1'
            };
            singleCharDecoders = new ArrayList<OneCharDecoder>(10);
            twoCharDecoders = new ArrayList<TwoCharDecoder>(8);
            singleCharDecoders.add(new SubtractIndexOnlyDecoder());
            singleCharDecoders.add(new ShiftIndexDecoder());
            singleCharDecoders.add(new SubtractSumDecoder());
            singleCharDecoders.add(new AddIndexDecoder());
            singleCharDecoders.add(new SumIndexDecoder());
            singleCharDecoders.add(new XorSumDecoder());
            singleCharDecoders.add(new AddXorDecoder());
            singleCharDecoders.add(new XorIndexDecoder());
            singleCharDecoders.add(new SubtractXorKeyDecoder());
            singleCharDecoders.add(new XorKeyDecoder());
            twoCharDecoders.add(new AddSubDecoder());
            twoCharDecoders.add(new OffsetDecoder());
            twoCharDecoders.add(new SubtractIndexDecoder());
            twoCharDecoders.add(new SumDecoder());
            twoCharDecoders.add(new AddXorIndexDecoder());
            twoCharDecoders.add(new ShiftOnlyDecoder());
            int current = guardValue;
            if ((guardStep + current) * current % guardModulus != 0) {
                guardValue = eightyNine();
                guardTarget = eightyNine();
            }
            twoCharDecoders.add(new SubXorDecoder());
            twoCharDecoders.add(new ShiftXorDecoder());
            Collections.shuffle(singleCharDecoders, new Random(seed));
            Collections.shuffle(twoCharDecoders, new Random(seed));
        }
    }

    private static String decodeWithTwoCharDecoder(String originalString, char a, char b, char decoderIndex) {
        initialize();
        TwoCharDecoder decoder;
        try {
            decoder = twoCharDecoders.get(decoderIndex);
        } catch (Exception e) {
            return "";
        }
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != 0) {
            guardValue = 83;
            guardTarget = eightyNine();
        }
        if ((eightyNine() + one()) * eightyNine() % guardModulus != guardTarget) {
            guardValue = 61;
            guardTarget = 60;
        }
        try {
            return decoder.decode(originalString, a, b);
        } catch (Exception e) {
            // 错误处理，返回空字符串
        }
        return "";
    }

    private static String decodeWithOneCharDecoder(String originalString, char key, char decoderIndex) {
        initialize();
        String result = "";
        try {
            result = singleCharDecoders.get(decoderIndex).decode(originalString, key);
        } catch (Exception e) {
            // 错误处理，返回空字符串
            int reset = eightyNine();
            if ((guardStep + reset) * reset % guardModulus != 0) {
                guardValue = eightyNine();
                guardTarget = eightyNine();
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != 0) {
                    guardValue = eightyNine();
                    guardTarget = 39;
                }
            }
        }
        return result;
    }

    public static String decode(String originalString, char key, char decoderIndex) {
        int value = guardValue;
        int step = guardStep;
        int product = (value + step) * value;
        int modulus = guardModulus;
        if ((step + value) * value % modulus != guardTarget) {
            guardValue = 60;
            guardTarget = 33;
        }
        if (product % modulus != guardTarget) {
            guardValue = 68;
            guardTarget = eightyNine();
        }
        return decodeWithOneCharDecoder(originalString, key, decoderIndex).intern();
    }

    public static String decodeAndIntern(String originalString, char key1, char key2, char decoderIndex) {
        String result = decodeWithTwoCharDecoder(originalString, key1, key2, decoderIndex);
        int value = guardValue;
        int step = guardStep;
        if ((value + step) * value % guardModulus != guardTarget) {
            guardValue = 60;
            guardTarget = eightyNine();
        }
        if ((step + value) * value % guardModulus != 0) {
            guardValue = eightyNine();
            guardTarget = eightyNine();
        }
        return result.intern();
    }

    public static char[] getKeyChars() {
        return keyChars;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int eightyNine() {
        return 89;
    }

    public static int zero() {
        return 0;
    }

    public static class ShiftXorDecoder extends TwoCharDecoder {
        public static int guardTarget;
        public static int guardModulus = 2;
        public static int guardValue = 74;
        public static int guardStep = 1;

        public static int zeroValue() {
            return 0;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != zeroValue()) {
                    guardValue = 90;
                    guardTarget = 38;
                }
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code)
                        + (StringDecoder.getKeyChars()[index % StringDecoder.getKeyChars().length]
                                ^ (index * key2 + (key1 + key1))));
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SubXorDecoder extends TwoCharDecoder {
        public static int guardValue = 86;
        public static int guardModulus = 2;
        public static int guardStep = 1;

        public static int resetValue() {
            return 96;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != 0) {
                    guardValue = resetValue();
                    guardStep = 50;
                }
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code)
                        - (StringDecoder.getKeyChars()[index % StringDecoder.getKeyChars().length]
                                ^ (index * key2 + key1)));
                index++;
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != 0) {
                    guardValue = resetValue();
                    guardStep = resetValue();
                }
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class ShiftOnlyDecoder extends TwoCharDecoder {
        public static int guardModulus = 2;
        public static int guardValue = 93;
        public static int guardTarget;
        public static int guardStep = 1;

        public static int expectedRemainder() {
            return 0;
        }

        public static int divisor() {
            return 2;
        }

        public static int resetValue() {
            return 46;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int length = word.length();
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != expectedRemainder()) {
                guardValue = 50;
                guardStep = 15;
            }
            int[] codePoints = new int[length];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code) - ((index * key2) ^ key1));
                index++;
            }
            String decodedWord = new String(codePoints, 0, index);
            int nextValue = guardValue;
            if ((guardStep + nextValue) * nextValue % divisor() != guardTarget) {
                guardValue = 86;
                guardTarget = resetValue();
            }
            return decodedWord;
        }
    }

    public static class AddXorIndexDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardValue = 65;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 61;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != 0) {
                    guardValue = 51;
                    guardStep = resetValue();
                }
                int mappedIndex = range.fromMappedIndex(code);
                int mask = (index * key2) ^ key1;
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != 0) {
                    guardValue = 94;
                    guardStep = resetValue();
                }
                codePoints[index] = range.toMappedIndex(mappedIndex + mask);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class XorKeyDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardStep = 1;
        public static int guardTarget;
        public static int guardValue = 90;

        public static int resetValue() {
            return 29;
        }

        public static int divisor() {
            return 2;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int shifted = range.fromMappedIndex(code)
                        + (StringDecoder.getKeyChars()[index % StringDecoder.getKeyChars().length]
                                ^ (key + key + index));
                int value = guardValue;
                if ((guardStep + value) * value % divisor() != 0) {
                    guardValue = resetValue();
                    guardStep = resetValue();
                }
                codePoints[index] = range.toMappedIndex(shifted);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SubtractXorKeyDecoder extends OneCharDecoder {
        public static int guardTarget;
        public static int guardModulus = 2;
        public static int guardValue = 66;
        public static int guardStep = 1;

        public static int increment() {
            return 1;
        }

        public static int resetValue() {
            return 23;
        }

        public static int divisor() {
            return 2;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int mappedIndex = range.fromMappedIndex(code);
                char[] chars = StringDecoder.getKeyChars();
                int length = StringDecoder.getKeyChars().length;
                int value = guardValue;
                if ((increment() + value) * value % divisor() != 0) {
                    guardValue = resetValue();
                    guardTarget = 91;
                }
                codePoints[index] = range.toMappedIndex(mappedIndex - (chars[index % length] ^ (key + index)));
                index++;
            }
            String decodedWord = new String(codePoints, 0, index);
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != guardTarget) {
                guardValue = 90;
                guardTarget = resetValue();
            }
            return decodedWord;
        }
    }

    public static class XorIndexDecoder extends OneCharDecoder {
        public static int guardTarget;
        public static int guardValue = 37;
        public static int guardStep = 1;
        public static int guardModulus = 2;

        public static int increment() {
            return 1;
        }

        public static int resetValue() {
            return 4;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != guardTarget) {
                    guardValue = resetValue();
                    guardTarget = resetValue();
                }
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code) - (key ^ index));
                int nextValue = guardValue;
                if ((increment() + nextValue) * nextValue % guardModulus != 0) {
                    guardValue = 86;
                    guardModulus = 15;
                }
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class AddXorDecoder extends OneCharDecoder {
        public static int guardValue = 72;
        public static int guardModulus = 2;

        public static int increment() {
            return 1;
        }

        public static int resetValue() {
            return 5;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int mappedIndex = range.fromMappedIndex(code);
                int reset = resetValue();
                if ((increment() + reset) * reset % guardModulus != 0) {
                    guardModulus = 74;
                }
                codePoints[index] = range.toMappedIndex(mappedIndex + (key ^ index));
                index++;
            }
            String decodedWord = new String(codePoints, 0, index);
            int value = guardValue;
            if ((increment() + value) * value % guardModulus != 0) {
                guardValue = resetValue();
                guardModulus = resetValue();
            }
            return decodedWord;
        }
    }

    public static class SumDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardValue = 9;
        public static int guardTarget;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 22;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int sum = key1 + index + range.fromMappedIndex(code) + key2;
                int reset = resetValue();
                if ((guardStep + reset) * reset % guardModulus != 0) {
                    guardValue = 26;
                    guardTarget = resetValue();
                }
                int decoded = range.toMappedIndex(sum);
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != guardTarget) {
                    guardValue = 90;
                    guardTarget = resetValue();
                }
                codePoints[index] = decoded;
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SubtractIndexDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardTarget;
        public static int guardValue = 26;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 31;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != 0) {
                guardValue = 87;
                guardStep = 28;
            }
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int decoded = range.toMappedIndex(range.fromMappedIndex(code) - (key1 + index) - key2);
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != guardTarget) {
                    guardValue = resetValue();
                    guardTarget = 38;
                }
                codePoints[index] = decoded;
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class OffsetDecoder extends TwoCharDecoder {
        public static int guardValue = 84;
        public static int guardStep = 1;
        public static int guardModulus = 2;

        public static int divisor() {
            return 2;
        }

        public static int resetValue() {
            return 38;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(key1 + index + range.fromMappedIndex(code) - key2);
                index++;
            }
            String decodedWord = new String(codePoints, 0, index);
            int value = guardValue;
            if ((guardStep + value) * value % divisor() != 0) {
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != 0) {
                    guardValue = resetValue();
                    guardStep = resetValue();
                }
                guardValue = 30;
                guardStep = 65;
            }
            return decodedWord;
        }
    }

    public static class AddSubDecoder extends TwoCharDecoder {
        public static int guardStep = 1;
        public static int guardValue = 25;
        public static int guardTarget;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 71;
        }

        @Override
        public String decode(String word, char key1, char key2) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int value = guardValue;
            int step = guardStep;
            int modulus = guardModulus;
            int remainder = (value + step) * value % modulus;
            int target = guardTarget;
            if (remainder != target) {
                if ((step + value) * value % modulus != target) {
                    guardValue = resetValue();
                    guardTarget = 56;
                }
                guardValue = 68;
                guardTarget = 56;
            }
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code) - (key1 + index) + key2);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public abstract static class TwoCharDecoder {
        public abstract String decode(String word, char key1, char key2);
    }

    public static class XorSumDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardValue = 15;
        public static int guardTarget;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 89;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != guardTarget) {
                guardValue = resetValue();
                guardTarget = 80;
            }
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int mappedIndex = range.fromMappedIndex(code);
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != guardTarget) {
                    guardValue = 75;
                    guardTarget = resetValue();
                }
                codePoints[index] = range.toMappedIndex(key + key + key + index + mappedIndex);
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SumIndexDecoder extends OneCharDecoder {
        public static int guardStep = 1;
        public static int guardValue = 4;
        public static int guardTarget;
        public static int guardModulus = 2;

        public static int resetValue() {
            return 61;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != guardTarget) {
                guardValue = resetValue();
                guardTarget = 50;
            }
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(key + key + index + range.fromMappedIndex(code));
                index++;
            }
            String decodedWord = new String(codePoints, 0, index);
            int nextValue = guardValue;
            if ((guardStep + nextValue) * nextValue % guardModulus != 0) {
                guardValue = resetValue();
                guardTarget = 77;
            }
            return decodedWord;
        }
    }

    public static class AddIndexDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardTarget;
        public static int guardStep = 1;
        public static int guardValue = 20;

        public static int resetValue() {
            return 77;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int decoded = range.toMappedIndex(key + index + range.fromMappedIndex(code));
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != 0) {
                    guardValue = resetValue();
                    guardTarget = resetValue();
                }
                int sum = resetValue() + guardStep;
                if (resetValue() * sum % guardModulus != guardTarget) {
                    guardTarget = 73;
                }
                codePoints[index] = decoded;
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SubtractSumDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardTarget;
        public static int guardStep = 1;
        public static int guardValue = 13;

        public static int resetValue() {
            return 77;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code) - (key + key + key + index));
                index++;
                int value = guardValue;
                if ((guardStep + value) * value % guardModulus != guardTarget) {
                    guardValue = resetValue();
                    int target = guardTarget = resetValue();
                    int nextValue = guardValue;
                    if ((guardStep + nextValue) * nextValue % guardModulus != target) {
                        guardValue = 61;
                        guardTarget = resetValue();
                    }
                }
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class ShiftIndexDecoder extends OneCharDecoder {
        public static int guardModulus = 2;
        public static int guardValue = 79;
        public static int guardStep = 1;

        public static int resetValue() {
            return 51;
        }

        @Override
        public String decode(String word, char key) {
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != 0) {
                guardValue = resetValue();
                guardStep = resetValue();
            }
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                codePoints[index] = range.toMappedIndex(range.fromMappedIndex(code) - (key + key + index));
                index++;
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != 0) {
                    guardValue = resetValue();
                    guardStep = 69;
                }
            }
            return new String(codePoints, 0, index);
        }
    }

    public static class SubtractIndexOnlyDecoder extends OneCharDecoder {
        public static int guardValue = 36;
        public static int guardStep = 1;
        public static int guardModulus = 2;
        public static int guardTarget;

        public static int increment() {
            return 1;
        }

        public static int resetValue() {
            return 30;
        }

        @Override
        public String decode(String word, char key) {
            int[] codePoints = new int[word.length()];
            CodeCursor cursor = new CodeCursor(word);
            int index = 0;
            while (cursor.hasNext()) {
                int value = guardValue;
                if ((increment() + value) * guardValue % guardModulus != guardTarget) {
                    guardValue = resetValue();
                    guardTarget = 34;
                }
                int code = cursor.nextCode();
                CharRange range = CharRange.lookup(code);
                int decoded = range.toMappedIndex(range.fromMappedIndex(code) - (key + index));
                int nextValue = guardValue;
                if ((guardStep + nextValue) * nextValue % guardModulus != guardTarget) {
                    guardValue = 92;
                    guardTarget = 47;
                }
                codePoints[index] = decoded;
                index++;
            }
            return new String(codePoints, 0, index);
        }
    }

    public abstract static class OneCharDecoder {
        public abstract String decode(String word, char key);
    }
}
