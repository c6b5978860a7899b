/*
 * HomeNavigationTarget declares no members; being final, it has no subclasses.
 */
package app.collect;

public final class HomeNavigationTarget {
}
