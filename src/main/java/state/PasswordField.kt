package state

/** The edit-password form's input fields, as the screen's focus events name them. */
enum class PasswordField {
    CURRENT,
    NEW,
    CONFIRM
}
