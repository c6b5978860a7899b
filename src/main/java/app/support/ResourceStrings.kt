/*
 * A contract for getting a string by resource id and for formatting arguments.
 */
package app.support

interface ResourceStrings {
    fun get(resId: Int): String

    fun format(vararg args: Any): String
}
