/*
 * Empty final class with no members, state or behavior.
 */
package app.tasks;

public final class PlaceholderTwo {
}
