package app.onboarding

/**
 * UI model representing each onboarding task item.
 *
 * Each item contains:
 * - [id] -> Unique identifier for the onboarding step.
 * - [titleRes] -> String resource ID for the title of the onboarding step.
 * - [pendingSubtitleRes] -> String resource ID for the subtitle displayed when the step is pending.
 * - [actionLabelRes] -> String resource ID for the button label.
 * - [step] -> Onboarding step associated with this task.
 * - [status] -> Current status of the onboarding step
 */
data class OnBoardingItem(
    val id: String,
    val titleRes: Int,
    val pendingSubtitleRes: Int,
    val actionLabelRes: Int,
    val step: OnboardingStep?,
    val status: OnboardingStatus = OnboardingStatus.Pending
) {
    /** The subtitle shown once the step is done. */
    val doneSubtitleRes: Int get() = com.galberio.mobile.android.R.string.onboarding_done
}
