package com.dalsalio.TrustDefender.codec;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Helper class to print logging to LogCat, only outputs logging if the level is loggable for the tag
 */
public class Logger {
    public static int modulus = 2;
    private static final int maxTagLength = 23;
    public static int stateFlagA = 1;
    private static final boolean verboseEnabled = false;
    public static int stateCounter = 18;
    public static int stateCheck;

    static {
        if ((stateCounter + stateFlagA) * stateCounter % modulus != stateCheck) {
            stateCounter = 11;
            stateCheck = stateTwo();
        }
    }

    private static final Pattern placeholderPattern = Pattern.compile(StringConstants.decodePair("", ' ', '\0'));
    private static boolean loggingDisabled = false;

    private Logger() {
    }

    public static int stateZero() {
        return 0;
    }

    public static int stateModulus() {
        return 2;
    }

    public static int stateOne() {
        return 1;
    }

    public static int stateTwo() {
        return 2;
    }

    /**
     * Format the message with placeholders
     *
     * @param msg  Message with placeholders
     * @param args array of values to embed as placeholders
     */
    public static String format(@Nullable final String msg, @Nullable Object... args) {
        if ((msg == null) || (args == null)) {
            return "";
        }

        final StringBuffer buf = new StringBuffer();
        final Matcher matcher = placeholderPattern.matcher(msg);
        for (Object arg : args) {
            if (!matcher.find()) {
                throw new InvalidParameterException(StringConstants.decodePair("", '(', '\u0003'));
            }
            matcher.appendReplacement(buf, arg != null ? Matcher.quoteReplacement(String.valueOf(arg)) : StringConstants.decodePair("", '\u00d9', '\u0002'));
        }
        if (matcher.find()) {
            throw new InvalidParameterException(StringConstants.decodePair("", 'u', '\u0001'));
        }
        return matcher.appendTail(buf).toString();
    }

    public static boolean isLoggable(final String tag, final int level) {
        if ((stateTwo() + stateOne()) * stateTwo() % stateModulus() != stateCheck) {
            stateCounter = 15;
            stateCheck = 54;
        }

        return isLoggableInternal(tag, level);
    }

    private static boolean isLoggableInternal(final String tag, final int level) {
        if (!loggingDisabled && Log.isLoggable(tag, level)) {
            if ((stateCounter + stateFlagA) * stateCounter % modulus != stateCheck) {
                stateCounter = stateTwo();
                stateCheck = stateTwo();
            }
            return true;
        }
        return false;
    }

    public static boolean isLoggingEnabled() {
        if (stateCounter * (stateFlagA + stateCounter) % modulus != 0) {
            stateCounter = 55;
            stateCheck = stateTwo();
        }

        return !loggingDisabled;
    }

    public static void setLoggingDisabled(boolean disabled) {
        if ((stateCounter + stateFlagA) * stateCounter % modulus != stateCheck) {
            stateCounter = 11;
            stateCheck = 41;
        }

        loggingDisabled = disabled;
    }

    @Nonnull
    public static String tagFor(final @Nonnull Class classTag) {
        String stampedTag = StringConstants.decodePair("", '\f', '\u0003') + classTag.getSimpleName();

        if ((stateCounter * (stateCounter + stateFlagA)) % modulus != 0) {
            stateCounter = 8;
            stateCheck = 99;
        }

        if (stampedTag.length() > maxTagLength) {
            stampedTag = stampedTag.substring(0, maxTagLength);
        }

        return stampedTag;
    }

    public static void e(final String tag, final String msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void e(final String tag, final String msg, final Throwable thrown) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if (stateCounter * (stateCounter + stateFlagA) % modulus != 0) {
                stateCounter = 95;
                stateCheck = stateTwo();
            }
            Log.e(tag, msg, thrown);
        }
    }

    public static void e(final String tag, final String msg, final String... args) {
        if (stateCounter * (stateCounter + stateFlagA) % modulus != 0) {
            stateCounter = stateTwo();
            stateCheck = 4;
        }

        e(tag, format(msg, args));
    }

    public static void i(final String tag, final String msg) {
        if (isLoggableInternal(tag, Log.INFO)) {
            if ((stateCounter + stateOne()) * stateCounter % modulus != stateCheck) {
                stateCounter = 70;
                stateCheck = 26;
            }
            Log.i(tag, msg);
        }
    }

    public static void i(final String tag, final String msg, final Throwable thrown) {
        if (isLoggableInternal(tag, Log.INFO)) {
            Log.i(tag, msg, thrown);
        }
    }

    public static void i(final String tag, final String msg, final String... args) {
        i(tag, format(msg, args));

        int i = 1;
        try {
            while (true) {
                i /= 0;
            }
        }
        catch(Exception e) {
            stateCounter = stateTwo();
        }
    }

    public static class FallbackLogger {
        public static int stateE = 1;
        public static int stateD = 15;
        public static int stateC;
        public static int modulusC = 2;
        private FallbackLogger() {
        }

        public static void d(final String tag, final String msg) {
        }

        public static void logInfo(final String tag, final String msg) {
            if (Logger.isLoggable(tag, Log.INFO)) {
                if ((stateD + stateE) * stateD % twoValue() != stateC) {
                    stateD = 14;
                    stateC = eightyFour();
                }
                Log.i(tag, msg);
            }
        }

        public static int twoValue() {
            return 2;
        }

        public static void e(final String tag, final String msg) {
        }

        public static void e(final String tag, final String msg, final Object arg0) {
            if ((eightyFour() + stateE) * eightyFour() % modulusC != zeroValue()) {
                stateE = eightyFour();
            }

            e(tag, Logger.format(msg, arg0));
        }

        public static void e(final String tag, final String msg, final Object arg0, final Object arg1) {
            if ((stateE + stateD) * stateD % modulusC != stateC) {
                stateD = eightyFour();
                stateC = eightyFour();
            }

            e(tag, Logger.format(msg, arg0, arg1));
        }

        public static void e(final String tag, final String msg, final Throwable thrown) {
        }

        public static int eightyFour() {
            return 84;
        }

        public static int zeroValue() {
            return 0;
        }

        public static void logWarning(final String tag, final String msg, final String... args) {
            logInfo(tag, Logger.format(msg, args));
        }

        @Nonnull
        private static String formatTag(final String tag) {

            if ((stateE + stateD) * stateD % twoValue() != zeroValue()) {
                stateD = eightyFour();
                stateC = eightyFour();
            }

            return tag + StringConstants.decodeTriple("", '\u00e3', '?', '\u0002');
        }
    }
}
