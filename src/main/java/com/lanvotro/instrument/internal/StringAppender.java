/*
 * Appends the four values to the builder in argument order, booleans as true or false, with no
 * separators.
 */
package com.lanvotro.instrument.internal;

/**
 * @exclude
 */
public final class StringAppender {

    public static void appendFields(StringBuilder builder, boolean fieldOne, String fieldTwo, boolean fieldThree, String fieldFour) {
        builder.append(fieldOne);
        builder.append(fieldTwo);
        builder.append(fieldThree);
        builder.append(fieldFour);
    }
}
