/*
 * Single-method callback taking no arguments and returning nothing.
 */
package app.callback

internal interface Callback2 {
    fun run()
}
