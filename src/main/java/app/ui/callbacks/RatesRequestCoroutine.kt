/*
 * Builds one shipment rating request from the view model's current state and streams the
 * repository's responses into a RatesFlowCollector. The UPS account comes from the saved or the
 * selected payment. The customer account is either the saved account, when an address prompt
 * applies, or the fallback. Shipment options and per-package protection and signature come from
 * the applied options, minus the one chosen by optionType. A global one-shot flag can turn that
 * exclusion off for a single request.
 */
package app.ui.callbacks

import app.checkout3.ContactFormState
import app.support.AppConfig
import app.support.buildRatingRequest
import app.support.isAddressPromptNeeded

class RatesRequestCoroutine(
    private val viewModel: WelviNixSubmitter,
    private val fallbackAccount: String,
    private val optionType: Int,
    private val onSuccess: (WelviNixSubmitter) -> Unit,
    private val onError: (RatingState) -> Unit
) {
    suspend fun run() {
        val promptCode = viewModel.addressPromptCodeState.value
        // With saved payment on, the contact form data is cast to ContactFormState and its payment
        // methods are searched using the selected account number.
        val upsAccount = if (viewModel.useSavedPaymentState.value) {
            val contactState = viewModel.contactFormState.value.data as ContactFormState
            RateRequestUtils.resolveSavedAccountAccountNumber(
                viewModel.selectedAccountNumberState.value,
                contactState.paymentMethodResponse?.payments
            )?.accountNumber
        } else {
            viewModel.selectedPaymentState.value.accountNumber
        }
        var isAddressPromptRequested = false
        // The saved account is chosen only when isAddressPromptNeeded holds and no promo code
        // alias is applied; a null or empty alias counts as none. isAddressPromptRequested carries
        // this choice on to the collector.
        val customerAccountNumber = if (isAddressPromptNeeded(upsAccount, viewModel.savedAccountNumber, promptCode) &&
            viewModel.appliedOptionsState.value.appliedPromoCodeAlias?.isNotEmpty() != true) {
            isAddressPromptRequested = true
            viewModel.savedAccountNumber!!
        } else {
            fallbackAccount
        }
        val packageState = viewModel.packageDetailsState.value
        val saturdayDelivery = packageState.selectedServiceCardItem?.saturdayDelivery
        val requestPayload = buildRatingRequest(packageState, upsAccount, customerAccountNumber)
        val appliedOptions = viewModel.appliedOptionsState.value
        // For example, optionType 2 forces isCarbonApplied to false even when carbon offset 1 is
        // applied, and optionType 1 does the same for package redirection; Saturday delivery
        // follows the selected service card in every case.
        val shipmentOptions = requestPayload.shipmentOptions
        // The option whose type equals optionType is left out of the request
        val currentOptions = shipmentOptions?.copy(
            isCarbonApplied = optionType != 2 && appliedOptions.isCarbonOffsetApplied && appliedOptions.appliedCarbonOffset == 1,
            isPackageRedirectionApplied = optionType != 1 && appliedOptions.isPackageRedirectionApplied && appliedOptions.appliedPackageRedirection == 1,
            isSaturdayDelivery = saturdayDelivery == true,
        )
        // Signature alias "1" is sent as an empty string, as is any alias when optionType is 4 or
        // signature is not applied.
        val resolvedSignature = if (optionType != 4 && appliedOptions.isSignatureApplied &&
            appliedOptions.appliedSignature != "1") appliedOptions.appliedSignature else ""

        // The protection value is sent with currency "USD" only when it is applied, non-empty and
        // optionType is not 3; otherwise both fields are empty strings.
        val (packageProtectionValue, packageProtectionCurrency) = if (optionType != 3 &&
            appliedOptions.isPackageProtectionApplied && !appliedOptions.packageProtectionValue.isNullOrEmpty()) {
            appliedOptions.packageProtectionValue to "USD"
        } else {
            "" to ""
        }

        val updatedPackages = requestPayload.packages?.map { pkg ->
            pkg.copy(
                packageProtectionValue = packageProtectionValue,
                packageProtectionCurrencyCode = packageProtectionCurrency,
                signatureAlias = resolvedSignature
            )
        }

        // One-shot flag: apply every selected option regardless of optionType, then clear it
        val finalOptions = if (AppConfig.forceApplyShipmentOptions) {
            val options = requestPayload.shipmentOptions?.copy(
                isCarbonApplied = appliedOptions.isCarbonOffsetApplied && appliedOptions.appliedCarbonOffset == 1,
                isPackageRedirectionApplied = appliedOptions.isPackageRedirectionApplied && appliedOptions.appliedPackageRedirection == 1,
                isSaturdayDelivery = saturdayDelivery == true
            )
            // Marks the options as applied on the view model and resets the flag, so the next
            // request excludes the optionType option again.
            viewModel.shipmentOptionsApplied = true
            AppConfig.forceApplyShipmentOptions = false
            options
        } else {
            currentOptions
        }

        val finalRequest = requestPayload.copy(
            packages = updatedPackages,
            shipmentOptions = finalOptions
        )
        // Each emission of the rating flow goes to the same new collector carrying
        // isAddressPromptRequested; run suspends until the flow completes.
        viewModel.shipmentRatingRepository.rate(finalRequest)
            .collect(
                RatesFlowCollector(
                    viewModel, optionType, isAddressPromptRequested, onSuccess, onError
                )
            )
    }
}
