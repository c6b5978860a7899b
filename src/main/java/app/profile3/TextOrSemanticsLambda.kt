package app.profile3

class TextOrSemanticsLambda(private val kind: Int) : (Any?) -> Unit {
    // Every variant ignores its argument.
    override fun invoke(p1: Any?) {
        // Every kind does nothing, kind 0 included.
        when (kind) {
            0 -> return
        }
    }
}
