package utils

import app.support.accessibilityText
import app.support.buildTestTag

/** The accessibility texts of a screen's elements: a spoken description, and a tag that adds the element's role. */
object A11y {
    fun describe(text: String): String = accessibilityText(text)

    fun withRole(text: String, role: String): String = buildTestTag(text, role)
}
