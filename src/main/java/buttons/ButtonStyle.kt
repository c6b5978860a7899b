package buttons

/**
 * How a button is drawn. FILLED to OUTLINED_NO_ICON are the plain buttons of AppButton: filled or
 * outlined, full width or SMALL (wrapping their text), with or without their icon, or a text-only
 * button. The others are the card and tile forms that TypedButton lays out.
 */
enum class ButtonStyle {
    FILLED,
    OUTLINED,
    SMALL_FILLED,
    SMALL_OUTLINED_RIGHT_ICON,
    OUTLINED_NO_ICON,
    SCALED_TEXT_BUTTON,
    ACTION,
    FILLED_ICON,
    PROMINENT_ICON,
    GENERIC_CARD,
    ROUNDED_TILE,
    ELEVATED_CARD,
    MINIMAL_ROUNDED,
    TILED,
    ROUNDED_CARD
}
