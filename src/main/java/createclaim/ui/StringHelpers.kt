package createclaim.ui

import app.support.AutomationStrings

/** The texts that screens read aloud and tag their nodes with, built as AutomationStrings builds them. */
object StringHelpers {
    /** The text as it is read aloud. */
    fun resolveString(text: String): String = AutomationStrings.joinWithUnderscore(text)

    /** The text with the kind of node (button, label, ...) after it, as a node's tag. */
    fun appendSuffix(text: String, suffix: String): String = AutomationStrings.appendSuffix(text, suffix)
}
