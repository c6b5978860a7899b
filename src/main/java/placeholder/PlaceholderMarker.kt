/*
 * Declares an empty class with no members and suppresses unused warnings.
 */
package placeholder

@Suppress("unused")
class PlaceholderMarker
