/*
 * Value kinds with short codes. fromCode maps a code back to its kind, e.g. dt to DATETIME.
 */
package com.lanvotro.instrument.internal;

public enum ValueType {
    ARRAY("a"), NUMERIC("n"), INTEGER("i"), STRING("s"), BOOLEAN("b"), DATE("d"), DATETIME("dt");
    private final String code;

    ValueType(String code) {
        this.code = code;
    }

    public static ValueType fromCode(String code) {
        for (ValueType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        // An unknown or null code throws IllegalArgumentException.
        throw new IllegalArgumentException("Unknown type code: " + code);
    }
}
