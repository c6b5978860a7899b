/*
 * Keeps one process-wide string. Reading it before any assignment throws
 * UninitializedPropertyAccessException.
 */
package app.reactnative.location

object SharedStringHolder {
    lateinit var sharedValue: String
}
