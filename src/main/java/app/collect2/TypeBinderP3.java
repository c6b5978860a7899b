/*
 * Empty final class declaring no fields, constructors or methods.
 */
package app.collect2;

public final class TypeBinderP3 {
}
