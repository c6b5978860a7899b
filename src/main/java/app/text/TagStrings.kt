package app.text

import app.support.AutomationStrings

/** Test tags built from parts, joined as AutomationStrings joins them. */
object TagStrings {
    fun combine(vararg part: String): String = AutomationStrings.joinWithUnderscore(*part)
}
