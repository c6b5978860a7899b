/*
 * Ignores its String argument and returns a fresh empty mutable list on each call.
 */
package app.support

class EmptyListFactory : Function1<String, MutableList<Any>> {
    override fun invoke(it: String): MutableList<Any> = mutableListOf()
}
