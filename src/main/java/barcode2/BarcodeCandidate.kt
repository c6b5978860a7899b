/*
 * Holds a string value paired with an integer score, visible only within this file.
 */
package barcode2

private data class Cand(val value: String, val score: Int)
