package common

import app.support.AutomationStrings

/**
 * The texts that screen readers and UI automation read: a text as it is read aloud, and an
 * element's name joined with the tag of its kind ("name_kind").
 */
object AccessibilityText {
    fun join(vararg part: String): String = AutomationStrings.joinWithUnderscore(*part)

    fun combine(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)
}
