/*
 * Final class with no fields, methods or constructors declared.
 */
package app.collect2;

public final class EmptyHolderL {}
