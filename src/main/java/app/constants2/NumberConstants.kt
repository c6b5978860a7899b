/*
 * Holds one fixed, read-only list of three integers in the order 1, 3, 2.
 */
package app.constants2

object NumberConstants {
    val values = listOf(1, 3, 2)
}
