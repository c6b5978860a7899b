/*
 * Builds an UpgradeToUpsGroundState from the DeliveryOptionsHolder. The requester's name and
 * contact fields and the limit flag are taken as current values, and the other fields are passed
 * on as the holder's own objects.
 */
package signupvalidation

import app.requester.RequesterInfoInitialValue
import deliveryoptions.DeliveryOptionsHolder
import app.upgrade.state.UpgradeToUpsGroundState

object SignupStateMapper {

    fun toUiState(
        input: DeliveryOptionsHolder
    ): UpgradeToUpsGroundState {

        // Fields read with .value are fixed at the time of the call. The rest pass along the
        // holder's own objects, not their current contents. The name, phone and email error flags
        // set by SignupFormValidator go into isRequesterCompleted, isAlternateNumberAlreadyPresent
        // and isReceiverAlternateNumberCompleted, in that order.
        return UpgradeToUpsGroundState(

            requesterSuccessButtonEnabled = input.requesterSuccessButtonEnabled,
            requesterSecondaryButtonEnabled = input.requesterSecondaryButtonEnabled,
            isAddAlternateNumberSuccess = input.isAddAlternateNumberSuccess,
            isRequesterWithinLimit = input.isRequesterWithinLimit.value,

            requesterInfo = RequesterInfoInitialValue(
                firstName = input.firstName.value,
                middleInitial = input.middleInitial.value,
                lastName = input.lastName.value,
                email = input.email.value,
                phone = input.phone.value,
                alternatePhone = input.alternatePhone.value
            ),

            isRequesterCompleted = input.requesterNameErrorState,
            isAlternateNumberAlreadyPresent = input.requesterPhoneErrorState,
            isReceiverAlternateNumberCompleted = input.requesterEmailErrorState,

            isDeliveryLocationSelected = input.isDeliveryLocationSelected,
            isToChangeDeliveryLocationSelected = input.isToChangeDeliveryLocationSelected,

            receiverPhoneError = input.receiverPhoneError,
            receiverPhoneErrorMessage = input.receiverPhoneErrorMessage,

            pickupLocationTooltipMessage = input.pickupLocationTooltipMessage,

            )
    }
}
