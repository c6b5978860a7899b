package common

/** The input of the e-mail alert form that has the focus. */
enum class FocusedTextField { USER_NAME }
