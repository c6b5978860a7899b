/*
 * Deprecated callback interface with argument-less show and hide methods.
 */
package app.listener

@Deprecated("Deprecated")
interface StateListener {
    fun show()
    fun hide()
}
