package app.profile3

/**
 * The enrollment popup the account screen shows, in the order its message and its answer
 * (LimitStateAction) branch on: the e-mail limit reached, an e-mail not yet verified (both lead to
 * the membership's details), a deactivated membership (reactivated). The screen calls it
 * KindedTarget, the popup's actions QuizAnswerItem.
 */
enum class DialogType {
    LIMIT,
    UNVERIFIED,
    DEACTIVATED
}
