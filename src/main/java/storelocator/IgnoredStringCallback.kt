/*
 * A no-op callback that takes an Int, a String and a Boolean and ignores them.
 */
package storelocator

private val ignoredStringCallback: (Int, String, Boolean) -> Unit =
    { _, _, _ -> }
