package app.profile3

/**
 * How the account screen's enrollment selector groups an enrollment by its status: "01"/"07"
 * active, "02"/"03" deactivated, any other left out of both lists.
 */
enum class EnrollmentGroup {
    ACTIVE,
    DEACTIVATED,
    OTHER
}
