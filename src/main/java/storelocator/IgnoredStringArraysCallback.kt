/*
 * A no-op callback that takes two string arrays and ignores both.
 */
package storelocator

private val ignoredStringArraysCallback: (Array<String>, Array<String>) -> Unit =
    { _, _ -> }
