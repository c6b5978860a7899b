/*
 * Wraps ViewSummarySender so that invoking it sends one view summary.
 */
package view.summary

class SummaryLambda(
    private val sender: ViewSummarySender,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        sender.sendViewSummary()
    }
}
