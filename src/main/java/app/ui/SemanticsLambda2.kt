package app.ui

// Shared no-op callback: variant 0 is an empty semantics block, any other variant ignores a text value.
class SemanticsLambda2(
    val variant: Int
) : (Any?) -> Unit {
    /**
     * Both branches do nothing, whatever the variant.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {

            }

            else -> {

            }
        }
    }
}
