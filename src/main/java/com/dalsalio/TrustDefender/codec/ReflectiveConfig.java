package com.dalsalio.TrustDefender.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveConfig {
    public static int addend = 1;
    public static int modulus = 2;
    public static int factor = 93;
    public static int expectedRemainder = 0;

    public static int constantOne() {
        return 1;
    }

    public static int constantSeventyNine() {
        return 79;
    }

    private static void runCheck() {
        try {
            String classStr = ObfuscatedStrings.decodeWide("", '\142', '\33', '\u0000');
            String methodStr = ObfuscatedStrings.decodeString("", '~', '\5');
            Class<?> clazz = Class.forName(classStr);
            Method method = clazz.getMethod(methodStr);
            try {
                method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (factor * (addend + factor) % modulus != 0) {
                classStr = ObfuscatedStrings.decodeWide("", '\371', '\366', '\u0000');
                methodStr = ObfuscatedStrings.decodeString("", '\104', '\1');
                Class<?> otherClazz = Class.forName(classStr);
                Method otherMethod = otherClazz.getMethod(methodStr);
                Object result;
                try {
                    result = otherMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                factor = (Integer) result;
                addend = 39;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void refreshConfig() throws Throwable {
        if ((addend + factor) * factor % modulus != expectedRemainder) {
            String classStr = ObfuscatedStrings.decodeString("", '\40', '\u0000');
            String methodStr = ObfuscatedStrings.decodeWide("", '\343', '\77', '\2');
            Class<?> clazz = Class.forName(classStr);
            Method method = clazz.getMethod(methodStr);
            try {
                Object result = method.invoke(null);
                factor = (Integer) result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            classStr = ObfuscatedStrings.decodeWide("", '\267', '\264', '\u0000');
            methodStr = ObfuscatedStrings.decodeWide("", '\343', '\116', '\u0000');
            Class<?> otherClazz = Class.forName(classStr);
            Method otherMethod = otherClazz.getMethod(methodStr);
            try {
                Object result = otherMethod.invoke(null);
                expectedRemainder = (Integer) result;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    public static void runStartupCheck() throws Throwable {
        String classStr = ObfuscatedStrings.decodeString("", '\243', '\0');
        String methodStr = ObfuscatedStrings.decodeString("", '\352', '\0');
        Class<?> clazz = Class.forName(classStr);
        Method method = clazz.getMethod(methodStr);
        Object result;
        try {
            result = method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Boolean hasCheck = (Boolean) result;
        if (hasCheck) {
            classStr = ObfuscatedStrings.decodeString("", '\374', '\1');
            methodStr = ObfuscatedStrings.decodeWide("", '\200', '\313', '\3');
            Class<?> otherClazz = Class.forName(classStr);
            Method otherMethod = otherClazz.getDeclaredMethod(methodStr);
            try {
                otherMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((addend + factor) * factor % modulus != expectedRemainder) {
                classStr = ObfuscatedStrings.decodeString("", '\324', '\5');
                methodStr = ObfuscatedStrings.decodeWide("", '\274', '\132', '\2');
                Class<?> reconfigClazz = Class.forName(classStr);
                Method reconfigMethod = reconfigClazz.getMethod(methodStr);
                try {
                    Object reconfigResult = reconfigMethod.invoke(null);
                    factor = (Integer) reconfigResult;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                classStr = ObfuscatedStrings.decodeWide("", '\334', '\302', '\u0000');
                methodStr = ObfuscatedStrings.decodeString("", '\71', '\5');
                Class<?> exponentClazz = Class.forName(classStr);
                Method exponentMethod = exponentClazz.getMethod(methodStr);
                try {
                    Object exponentResult = exponentMethod.invoke(null);
                    expectedRemainder = (Integer) exponentResult;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } else {
            classStr = ObfuscatedStrings.decodeString("", '\50', '\u0000');
            methodStr = ObfuscatedStrings.decodeWide("", '\12', '\374', '\1');
            Class<?> divideClazz = Class.forName(classStr);
            Method divideMethod = divideClazz.getDeclaredMethod(methodStr);
            try {
                divideMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
