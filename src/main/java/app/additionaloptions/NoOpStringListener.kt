package app.additionaloptions

/**
 * A String listener whose invoke ignores the value and has no effect.
 */
class NoOpStringListener : (String) -> Unit {
    override fun invoke(p1: String) { }
}
