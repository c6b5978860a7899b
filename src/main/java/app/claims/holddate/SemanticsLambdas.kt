package app.claims.holddate

/**
 * Every id returns Unit, so the id never changes the result.
 */
class SemanticsLambdas(private val id: Int) : (Any?) -> Any? {
    // Both variants ignore their argument.
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> Unit
        else -> Unit
    }
}
