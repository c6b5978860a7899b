package app.emailalerts.update

/** The add-e-mail form's events that move the focus to one of its two fields. */
sealed interface ActionEvent {
    object FocusEmail : ActionEvent
    object FocusName : ActionEvent
}
