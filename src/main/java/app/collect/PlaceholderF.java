/*
 * Empty final class, with no members and no declared behavior.
 */
package app.collect;

public final class PlaceholderF {
}
