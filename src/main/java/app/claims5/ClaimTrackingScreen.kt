package app.claims5

/**
 * The claim documents viewer's screens and taps, as ClaimsTracker sends them: [eventName] names the
 * event, and a [logOnly] one (a screen view) goes to the event log only.
 */
enum class ClaimTrackingScreen(val eventName: String, val logOnly: Boolean = false) {
    SCREEN("Claim Details - View Documents Screen", true),
    PREVIEW_ICON("Claim Details - View Documents - Preview Icon"),
    ATTACHMENT_PREVIEW_SCREEN("Claim Details - Attachment Preview Screen", true),
    ATTACHMENT_PREVIEW_PREVIOUS("Claim Details - Attachment Preview - Previous"),
}
