/*
 * Final class with an empty body and only the implicit constructor.
 */
package app.collect2;

public final class PlaceholderC { }
