package app.dallenor.model

/** The two kinds of delivery hold that the options screen offers. */
enum class HoldType {
    REDIRECT,
    RESCHEDULE,
}
