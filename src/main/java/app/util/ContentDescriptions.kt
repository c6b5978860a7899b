package app.util

import app.support.AutomationStrings
import app.support.accessibilityText

/**
 * The texts that the top bars give screen readers and UI automation.
 */
object ContentDescriptions {
    /** What a screen reader announces for the text. */
    fun describe(text: String): String = accessibilityText(text)

    /** The test tag of an element: its name and the tag of its kind, joined with "_". */
    fun combine(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)
}
