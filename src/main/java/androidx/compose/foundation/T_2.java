/*
 * An empty final class with no state and no methods.
 */
package androidx.compose.foundation;

public final class T_2 {
}
