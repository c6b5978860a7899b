/*
 * A (String) -> Unit handler that ignores every text it receives.
 */
package createclaim.ui

private class NoOpTextHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
