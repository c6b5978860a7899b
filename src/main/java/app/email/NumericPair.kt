/*
 * Holds two nullable integers, either of which may be absent.
 */
package app.email

class NumericPair(
    val first: Int?,
    val second: Int?,
)
