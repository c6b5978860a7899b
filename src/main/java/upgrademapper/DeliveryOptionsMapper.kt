package upgrademapper

import app.upgrade.state.UpgradeToUpsGroundState
import upgradeviewmodel.DeliveryOptionsHolder

/** The upgrade screens' state built from the view model's values (its MutableStates shared, not copied). */
fun DeliveryOptionsHolder.toUiState(): UpgradeToUpsGroundState = UpgradeToUpsGroundState(
    eligibleList = eligibleList,
    nonEligibleList = nonEligibleList,
    filteredList = upgradeOptions,
    featureUnavailableDialogState = featureUnavailable.value,
    requesterInfoInitialValue = requesterInfo,
    requesterNameErrorState = requesterNameError,
    requesterPhoneErrorState = requesterPhoneError,
    requesterEmailErrorState = requesterEmailError,
    showUnsavedChangesError = unsavedChangesError,
    navigateToCheckoutScreen = checkoutVisible,
    userDataPreference = userDataPreference,
    isOTPFlow = isOTPFlow,
    isBasicUpgradeEligible = basicUpgradeEligible,
).also { it.upsGroundOptionCharge = upgradeCharge }
