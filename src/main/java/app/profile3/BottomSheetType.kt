package app.profile3

/**
 * Which content the account screen's bottom sheet shows, in the order ProfileBottomSheet branches
 * on: the add-address prompt, the membership's deactivation, another enrollment added. The view
 * model calls it AddressAction, the option handlers CheckoutUiState.
 */
enum class BottomSheetType {
    ADD_ADDRESS,
    DEACTIVATE_MEMBERSHIP,
    ADD_ENROLLMENT
}
