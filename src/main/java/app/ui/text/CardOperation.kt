package app.ui.text

/** What a card submitted to the payment service is for: a new card, a changed one, or one removed. */
enum class CardOperation { ADD, EDIT, DELETE }
