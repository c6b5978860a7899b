package app.additionaloptions

/**
 * A reusable (Boolean, String) handler that accepts both arguments and does nothing.
 */
class NoOpBooleanStringCallback : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) { }
}
