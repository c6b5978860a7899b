package app.delivery.photo

import app.ui.state.ButtonText

/** A new, empty [ButtonText] for the line the caller keys by [key] ([defaults]: every setting at its default). */
fun createButtonText(@Suppress("UNUSED_PARAMETER") key: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): ButtonText = ButtonText()
