/*
 * Compile-time constants; const values are inlined wherever they are used.
 */
package app.config

internal object Constants {
    const val DEFAULT_CODE = 0
}
