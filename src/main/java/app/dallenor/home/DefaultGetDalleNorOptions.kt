/*
 * Default options loader that takes three strings and does nothing.
 */
package app.dallenor.home

class DefaultGetDalleNorOptions : (
    String,
    String,
    String,
) -> Unit {
    override fun invoke(
        cc: String,
        lc: String,
        lo: String,
    ) = Unit
}
