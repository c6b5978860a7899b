/*
 * Turns a byte into two uppercase hex digits: 10 gives 0A.
 */
package storelocator

private val byteHexFormatter: Byte.() -> String =
    { "%02X".format(this) }
