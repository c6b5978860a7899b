package com.dalsalio.TrustDefender.util;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Logging {
    public static int offsetA = 1;
    private static final int MAX_TAG_LENGTH = 23;
    public static int modulus = 2;
    private static final boolean DEBUG_ENABLED = false;
    private static final Pattern PLACEHOLDER;
    public static int stateA = 11;
    public static int stateB;

    static {
        PLACEHOLDER = Pattern.compile(Messages.decode("", '\f', '\u0003'));
        if ((getSeventySeven() + offsetA) * getSeventySeven() % getTwo() != stateB) {
            stateA = getSeventySeven();
            stateB = getSeventySeven();
        }
    }

    private Logging() {
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSeventySeven() {
        return 77;
    }

    public static @Nonnull
    String getLogTag(@Nonnull Class cls) {
        String simpleName = cls.getSimpleName();
        String stringBuilder = Messages.decodeWithMode("", 'b', '\u001b', '\u0000') + simpleName;
        String substring = stringBuilder.length() > 23 ? stringBuilder.substring(0, 23) : stringBuilder;
        int i = stateA;
        if ((offsetA + i) * i % modulus != getZero()) {
            stateA = getSeventySeven();
            offsetA = getSeventySeven();
        }
        return substring;
    }

    public static int getZero() {
        return 0;
    }

    // Replaces each placeholder match in order with the next argument; counts must match exactly.
    public static String format(@Nullable String str, @Nullable Object... objArr) {
        int i = getSeventySeven();
        if (i * (offsetA + i) % modulus != 0) {
            stateA = 47;
            offsetA = 58;
        }
        if (str == null || objArr == null) {
            return "";
        }
        Matcher matcher = PLACEHOLDER.matcher(str);
        StringBuffer stringBuffer = new StringBuffer();
        for (Object obj : objArr) {
            if (!matcher.find()) {
                throw new InvalidParameterException(Messages.decodeWithMode("", '\u00f9', '\u00f6', '\u0000'));
            }
            String str2 = obj == null ? Messages.decode("", '~', '\u0005') : String.valueOf(obj);
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(str2));
        }
        if (!matcher.find()) {
            return matcher.appendTail(stringBuffer).toString();
        }
        throw new InvalidParameterException(Messages.decode("", 'D', '\u0001'));
    }

    public static class Log {
        public static int seedC = 2;
        public static int seedD = 1;
        public static int stateC;
        public static int stateD = 41;

        private Log() {
        }

        private static @Nonnull
        String appendSuffix(String str) {
            int i = stateD;
            if ((seedD + i) * i % seedC != stateC) {
                stateD = getEightyFour();
                stateC = getEightyFour();
            }
            return new StringBuilder().append(str).append(Messages.decode("", '\u00d9', '\u0002')).toString();
        }

        public static int getOne() {
            return 1;
        }

        public static int getEightyFour() {
            return 84;
        }

        public static void d(String str, String str2) {
        }

        public static void e(String str, String str2) {
        }

        public static void e(String str, String str2, Object arg) {
            int i = stateD;
            if ((getOne() + i) * i % seedC != stateC) {
                stateD = getEightyFour();
                stateC = getEightyFour();
            }
            e(str, Logging.format(str2, new Object[]{arg}));
        }

        public static void e(String str, String str2, Object obj, Object arg) {
            e(str, Logging.format(str2, new Object[]{obj, arg}));
        }
    }
}
