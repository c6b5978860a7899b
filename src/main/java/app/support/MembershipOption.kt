package app.support

/** The actions of the membership section that its option callback handles. */
enum class MembershipOption {
    MANAGE_MEMBERSHIP,
    SELECT_ANOTHER_MEMBERSHIP,
    CANCEL_MEMBERSHIP,
    REACTIVATE_MEMBERSHIP
}
