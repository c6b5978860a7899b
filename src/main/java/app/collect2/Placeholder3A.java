/*
 * An empty final class that declares no members beyond those Object provides.
 */
package app.collect2;

public final class Placeholder3A {}
