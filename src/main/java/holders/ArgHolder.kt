package holders

/**
 * An argument kept together with the resolver that turns it into a value when the holder's
 * action runs.
 */
class ArgHolder(
    @JvmField val resolver: Resolver,
    @JvmField val argument: Any?,
) {
    fun interface Resolver {
        fun resolve(argument: Any?): Any?
    }
}
