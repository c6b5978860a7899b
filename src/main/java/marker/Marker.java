/*
 * Declares an empty interface with no members.
 */
package marker;

public interface Marker {}
