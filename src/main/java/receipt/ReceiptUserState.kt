/*
 * Receipt values plus two label functions derived from them; a null label means that option has no
 * text.
 */
package receipt

/**
 * The replay label needs both payment fields set or both at -1; a mix of the two, or premium
 * selected, yields null.
 */
data class ReceiptUserState(
    var initialValue: ReceiptInitialValue = ReceiptInitialValue(),
    val replayOptionText: (ReceiptInitialValue) -> String? = { data ->
        if ((data.paymentMethod != -1 && data.paymentFlowType != -1) && !data.isPremiumUpgradeSelected)
            "Edit replay fee"
        else if ((data.paymentMethod == -1 && data.paymentFlowType == -1 ) && !data.isPremiumUpgradeSelected)
            "Add replay fee"
        else null
    },

    val changeDeliveryOptionText: (ReceiptInitialValue) -> String? = { data ->
        if (!data.isPremiumUpgradeSelected) "Change delivery" else null
    }
)
