package com.dalsalio.TrustDefender.decoding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper
{
    public static int stateB = 0;
    public static int stateA = 1;
    public static int counter = 93;
    public static int divisor = 2;

    public static int constantSeventyNine()
    {
        return 79;
    }

    public static int constantOne()
    {
        return 1;
    }

    private static void initState() throws Throwable
    {
        if ((stateA + counter) * counter % divisor != stateB)
        {
            String refDecoder = StringDecoder.decodeChars("", ' ', (char)0);
            String refDecoder2 = StringDecoder.decodeBlocks("", 'ã', '?', (char)2);

            Class<?> c2 = Class.forName(refDecoder);
            Method method = c2.getMethod(refDecoder2);

            try
            {
                Integer countResult = (Integer)method.invoke(null, new Object[0]);
                counter = countResult;
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }

            refDecoder = StringDecoder.decodeBlocks("", '·', '´', (char)0);
            refDecoder2 = StringDecoder.decodeBlocks("", 'ã', 'N', (char)0);

            Class<?> class2 = Class.forName(refDecoder);
            Method meth = class2.getMethod(refDecoder2);

            try
            {
                Integer result = (Integer)meth.invoke(null, new Object[0]);
                stateB = result;
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }
        }
    }

    private static void advanceState()
    {
        String refDecoder;
        String refDecoder2;

        try
        {
            refDecoder = StringDecoder.decodeBlocks("", 'b', (char)27, (char)0);
            refDecoder2 = StringDecoder.decodeChars("", '~', (char)5);

            Class<?> helperClass = Class.forName(refDecoder);
            Method helperMethod = helperClass.getMethod(refDecoder2);

            try
            {
                helperMethod.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }

            if (counter * (stateA + counter) % divisor != 0)
            {
                refDecoder = StringDecoder.decodeBlocks("", 'ù', 'ö', (char)0);
                refDecoder2 = StringDecoder.decodeChars("", 'D', (char)1);

                Class<?> class2 = Class.forName(refDecoder);
                Method meth = class2.getMethod(refDecoder2);

                try
                {
                    Integer result = (Integer)meth.invoke(null, new Object[0]);
                    counter = result;
                    stateA = 39;
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getCause();
                }
            }
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    public static void refreshState() throws Throwable
    {
        String refDecoder = StringDecoder.decodeChars("", '£', (char)0);
        String refDecoder2 = StringDecoder.decodeChars("", 'ê', (char)0);

        Class<?> little = Class.forName(refDecoder);
        Method meth0 = little.getMethod(refDecoder2);
        Object result1;

        try
        {
            result1 = meth0.invoke(null, new Object[0]);
        }
        catch (InvocationTargetException ex)
        {
            throw ex.getCause();
        }

        if ((Boolean)result1)
        {
            refDecoder = StringDecoder.decodeChars("", 'ü', (char)1);
            refDecoder2 = StringDecoder.decodeBlocks("", '\u0080', 'Ë', (char)3);

            Class<?> class4 = Class.forName(refDecoder);
            Method meth4 = class4.getDeclaredMethod(refDecoder2);

            try
            {
                meth4.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }

            if ((stateA + counter) * counter % divisor != stateB)
            {
                refDecoder = StringDecoder.decodeChars("", 'Ô', (char)5);
                refDecoder2 = StringDecoder.decodeBlocks("", '¼', 'Z', (char)2);

                Class<?> class3 = Class.forName(refDecoder);
                Method meth3 = class3.getMethod(refDecoder2);
                Integer result3 = null;
                try
                {
                    result3 = (Integer)meth3.invoke(null, new Object[0]);
                    counter = result3;
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }

                refDecoder = StringDecoder.decodeBlocks("", 'Ü', 'Â', (char)0);
                refDecoder2 = StringDecoder.decodeChars("", '9', (char)5);

                Class<?> class2 = Class.forName(refDecoder);
                Method meth = class2.getMethod(refDecoder2);
                Integer result2 = null;
                try
                {
                    result2 = (Integer)meth.invoke(null, new Object[0]);
                    stateB = result2;
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getCause();
                }
            }
        }
        else
        {
            refDecoder = StringDecoder.decodeChars("", '(', (char)0);
            refDecoder2 = StringDecoder.decodeBlocks("", '\n', 'ü', (char)1);

            Class<?> class1 = Class.forName(refDecoder);
            Method meth1 = class1.getDeclaredMethod(refDecoder2);

            try
            {
                meth1.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getCause();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
