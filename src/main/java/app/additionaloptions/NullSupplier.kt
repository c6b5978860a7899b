package app.additionaloptions

/**
 * A no-argument function object whose invoke always returns null, typed Any?.
 */
class NullSupplier : () -> Any?  {
    override fun invoke(): Any? = null
}
