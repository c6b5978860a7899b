/*
 * Turns a loaded Resource into payment-option state and, when a config is present, decodes its
 * config file into an EWalletConfigResponse. invoke wraps the GooglePayLoadingState's config and
 * dataState in a new GooglePayConfigState and stores it in paymentOptionsState. It then reads the
 * config back from paymentOptionsUiState to fill googlePayConfigState and eWalletConfigState.
 */
package app.claims2

import logging.ErrorLogger
import app.payment.gpay.GooglePayConfigState
import app.payment.gpay.GooglePayLoadingState
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse
import com.galberio.mobile.android.util.Resource
import java.util.Base64

class GooglePayConfigHandler(private val resource: Resource<*>, private val viewModel: PaymentCheckoutViewModel) : () -> Unit {

    override operator fun invoke() {
        // Throws if resource.data is null or is not a GooglePayLoadingState.
        val newState = GooglePayConfigState().apply {
            gPayConfig = (resource.data as GooglePayLoadingState).config
            dataState = (resource.data as GooglePayLoadingState).dataState
        }

        val conRoot = viewModel.paymentOptionsState
        conRoot.value = viewModel.paymentOptionsUiState.value.copy(newState)
        val conModifier = viewModel.paymentOptionsUiState.value.data as GooglePayConfigState

        conModifier.gPayConfig?.let { config ->
            viewModel.googlePayConfigState.value = config

            val base64Config: String = config.configFile
            val objectMapper: ObjectMapper = jacksonObjectMapper()

            // A bad Base64 string, or JSON that does not map to EWalletConfigResponse, is logged
            // and leaves eWalletConfigState unchanged, while googlePayConfigState has already been
            // set.
            try {
                // The config file holds Base64-encoded JSON
                val decodedJson = String(Base64.getDecoder().decode(base64Config))

                val merchantConfig: EWalletConfigResponse = objectMapper.readValue(decodedJson,
                    EWalletConfigTypeReference()
                )
                viewModel.eWalletConfigState.value = merchantConfig

            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
