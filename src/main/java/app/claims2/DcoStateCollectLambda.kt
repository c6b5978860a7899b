/*
 * Runs the view model's IMS cookie use case and hands every emission to DcoResourceCollector.
 */
package app.claims2

/**
 * ビューモデルのユースケースが返すフローを収集する。
 */
class DcoStateCollectLambda(private val viewModel: PaymentCheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.startupRetrieveIMSCookieUseCase.execute().collect(DcoResourceCollector(viewModel))
    }
}
