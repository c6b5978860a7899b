package com.dalsalio.TrustDefender.decoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringDecoder
{
    public static boolean initialized = true;
    private static ArrayList<KeyedCharDecoder> charDecoders;
    private static ArrayList<CodeUnitDecoder> blockDecoders;

    private static synchronized void initialize()
    {
        if (initialized)
        {
            initialized = false;

            charDecoders = new ArrayList<KeyedCharDecoder>(7);
            blockDecoders = new ArrayList<CodeUnitDecoder>(4);

            charDecoders.add(new IndexKeyDecoder());
            charDecoders.add(new SubtractOffsetDecoder());
            charDecoders.add(new TripleKeyDecoder());
            charDecoders.add(new CaseDecoder());
            charDecoders.add(new DoubleKeyAddDecoder());
            charDecoders.add(new TripleOffsetDecoder());

            blockDecoders.add(new IndexShiftAddDecoder());
            blockDecoders.add(new RotateDecoder());
            blockDecoders.add(new IndexShiftSubDecoder());
            blockDecoders.add(new AddOffsetDecoder());

            Collections.shuffle(charDecoders, new Random(seed));
            Collections.shuffle(blockDecoders, new Random(seed));
        }
    }

    public static String decodeChars(String sToDecode, char key, char which)
    {
        return StringDecoder.decodeFromChars(sToDecode, key, which).intern();
    }

    public static String decodeBlocks(String sToDecode, char key, char key2, char which)
    {
        return StringDecoder.decodeFromBlocks(sToDecode, key, key2, which).intern();
    }

    private static String decodeFromBlocks(String sToDecode, char charA, char charB, char method)
    {
        initialize();

        try
        {
            CodeUnitDecoder decoder = blockDecoders.get(method);
            return decoder.decodeAddOffset(sToDecode, charA, charB);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    private static String decodeFromChars(String sToDecode, char key, char which)
    {
        initialize();

        try
        {
            KeyedCharDecoder decoder = charDecoders.get(which);
            return decoder.decodeWithKey(sToDecode, key);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    // Seed for shuffling the decoder lists; values outside 0..128 fall back to 0.
    public static void setSeed(int seed)
    {
        if (seed > 128 || seed < 0)
        {
            StringDecoder.seed = 0;
        }
        else
        {
            StringDecoder.seed = seed;
        }
    }
    
    private static int seed = 15;
}
