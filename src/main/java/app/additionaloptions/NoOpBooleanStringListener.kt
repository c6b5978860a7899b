package app.additionaloptions

/**
 * A (Boolean, String) listener whose invoke ignores its inputs and has no effect.
 */
class NoOpBooleanStringListener : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) { }
}
