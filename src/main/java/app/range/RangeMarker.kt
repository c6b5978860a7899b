/*
 * Declares an open class with no members, so other classes can extend it.
 */
package app.range

open class RangeMarker
