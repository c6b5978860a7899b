/*
 * Marker interface with no members; the activity inject listener casts the generated component to
 * it.
 */
package app.payment;

public interface ActivityComponent {
}
