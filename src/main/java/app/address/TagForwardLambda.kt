package app.address

import app.address2.AddressState

/**
 * Captures an [AddressState] and a String tag; forwards an entered value
 * together with the tag to the owner's `onCityEntered` callback.
 */
class TagForwardLambda(
    private val owner: app.address2.AddressState,
    private val tag: String,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Forwards the value with the captured tag so the owner can tell which field the entry
        // came from.
        owner.onCityEntered(p1, tag)
    }
}
