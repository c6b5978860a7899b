package app.wrap

/**
 * Sealed, so every implementation must live in this module and a `when` over it can be exhaustive.
 */
sealed interface Handle
