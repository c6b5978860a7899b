/*
 * A no-argument function returning an empty list on every call.
 */
package binary.annotations

object EmptyListProvider : () -> List<Nothing> {
    override fun invoke(): List<Nothing> {
        return emptyList()
    }
}
