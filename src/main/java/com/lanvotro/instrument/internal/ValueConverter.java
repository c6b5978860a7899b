package com.lanvotro.instrument.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns a value taken from an event into the type that an event mapping asks for. A value that
 * cannot be read as that type gives null.
 */
final class ValueConverter {
    private ValueConverter() {
    }

    static Object convert(Object value, ValueType type) {
        if (value == null) {
            return null;
        }
        switch (type) {
            case NUMERIC:
                if (value instanceof Number) {
                    return ((Number) value).doubleValue();
                }
                try {
                    return Double.parseDouble(value.toString().trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            case INTEGER:
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                }
                try {
                    return (long) Double.parseDouble(value.toString().trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            case BOOLEAN:
                if (value instanceof Boolean) {
                    return value;
                }
                String text = value.toString().trim();
                if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
                    return Boolean.valueOf(text);
                }
                return null;
            case DATE:
                return value instanceof Number ? format("yyyy-MM-dd", (Number) value) : value.toString();
            case DATETIME:
                return value instanceof Number ? format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", (Number) value) : value.toString();
            case STRING:
                return value.toString();
            default:
                return value;
        }
    }

    /** A time in milliseconds since the epoch, written in UTC. */
    private static String format(String pattern, Number millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis.longValue()));
    }
}
