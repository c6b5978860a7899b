package app.support

/** The configuration's event prompts: for the thanks-up card, the event on which a tap acts (e.g. "ROC"). */
data class EventPrompts(val thanksUpCTA: EventPrompt? = null)

data class EventPrompt(val onEvent: String? = null)
