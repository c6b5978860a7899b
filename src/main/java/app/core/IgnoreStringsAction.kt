package app.core

/**
 * Function2<String, String, Unit> that ignores both string parameters and returns Unit.
 */
class IgnoreStringsAction : Function2<String, String, Unit> {
    /**
     * Serves as the default removeDalleNor callback in RedirectCheckoutEvent.
     */
    override fun invoke(first: String, second: String) {
        // no-op
    }
}
