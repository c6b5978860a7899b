package Qq

/** Where a text field puts the cursor in its initial text: before the first or after the last character. */
enum class CursorPosition {
    START,
    END
}
