package quatetor

/**
 * The default displayInputErrors callback of [QuateTorState]: it ignores the error id until the
 * real callback is supplied, as [EmptyStringConsumer] does for (String) -> Unit.
 */
class ClaimUrlFor42Provider : (Int) -> Unit {
    override fun invoke(errorId: Int) {
    }
}
