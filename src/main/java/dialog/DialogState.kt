package dialog

/**
 * Which dialog of the postal-tracking screens shows: the postal service's contact dialog, the
 * dialog of a postal tracking that could not be loaded, or none. The screen shows the first two by
 * their order here (EvvaRenScreenKt's TrackingStateSwitch).
 */
enum class DialogState {
    USPS_CONTACT_DIALOG,
    USPS_ERROR_DIALOG,
    USPS_DIALOG_HIDDEN
}
