package app.additionaloptions

/**
 * A reusable single-String handler that discards its argument and does nothing.
 */
class NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) { }
}
