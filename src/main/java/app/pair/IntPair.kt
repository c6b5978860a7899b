/*
 * Holds two nullable Ints; as a plain class it compares by reference.
 */
package app.pair

class IntPair(
    val first: Int?,
    val second: Int?,
)
