package dialog

/**
 * Which dialog of the postal-tracking screens shows: none, or the postal service's contact
 * dialog.
 */
enum class DialogState {
    USPS_DIALOG_HIDDEN,
    USPS_CONTACT_DIALOG
}
