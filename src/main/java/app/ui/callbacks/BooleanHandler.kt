/*
 * Ignores its argument unless kind is nonzero, then casts it to Boolean, throwing for null or any
 * non-Boolean value.
 */
package app.ui.callbacks

class BooleanHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        if (kind != 0) {
            p0 as Boolean
        }
    }
}
