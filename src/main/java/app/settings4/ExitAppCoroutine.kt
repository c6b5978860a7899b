/*
 * Updates consent with the given value and flag, reads it back, then ends the process with status
 * 0.
 */
package app.settings4

import kotlin.system.exitProcess

class ExitAppCoroutine(
    private val viewModel: FeatureViewModel,
    private val value: String,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.repository.updateConsent(
            request = "env",
            publicKey = value,
            fetchOnly = enabled
        )
        viewModel.repository.getConsent()
        exitProcess(0)
    }
}
