package q1

/**
 * The default toggleError callback of quatetor.QuateTorState: it ignores its argument until the
 * real callback is supplied, as quatetor.EmptyStringConsumer does for (String) -> Unit.
 */
class FetchCoroutine(@Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
