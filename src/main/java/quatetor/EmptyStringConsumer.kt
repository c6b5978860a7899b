/*
 * A (String) -> Unit that ignores its argument, serving as the do-nothing default for
 * QuateTorState's onEmailChange.
 */
package quatetor

class EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
