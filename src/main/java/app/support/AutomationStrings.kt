package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.state.ButtonText
import unnamed.ComposeTestTags

object AutomationStrings {
    @JvmStatic
    fun appendSuffix(automationString: String, suffix: String = ""): String {
        return when {
            // An empty suffix leaves the string as it is, so no trailing underscore is added.
            suffix.isNotEmpty() -> automationString + "_" + suffix
            else -> automationString
        }
    }

    /**
     * Parts are joined with "_" and nothing follows the last part. Called with no parts, this
     * returns "".
     */
    @JvmStatic
    fun joinWithUnderscore(vararg part: String) : String {
        return when (part.size) {
            1 -> {
                part[0]
            }
            else -> {
                val stBr = StringBuilder()
                part.forEachIndexed { index, element ->
                    stBr.append(element)
                    if (index != part.size - 1) {
                        stBr.append("_")
                    }
                }
                stBr.toString()
            }
        }
    }

    /** [joinWithUnderscore] and [appendSuffix] under the names the auto-renewal screen uses. */
    fun clean(vararg part: String): String = joinWithUnderscore(*part)
    fun join(automationString: String, suffix: String = ""): String = appendSuffix(automationString, suffix)
}

fun joinWithUnderscore(vararg part: String): String = AutomationStrings.joinWithUnderscore(*part)

/** This string and [part] joined with "_". */
fun String.joinWithUnderscore(vararg part: String): String = AutomationStrings.joinWithUnderscore(this, *part)

/** These strings joined with "_". */
@JvmName("joinArrayWithUnderscore")
fun Array<out String>.joinWithUnderscore(): String = AutomationStrings.joinWithUnderscore(*this)

fun appendSuffix(automationString: String, suffix: String = ""): String =
    AutomationStrings.appendSuffix(automationString, suffix)

@JvmName("appendSuffixTo")
fun String.appendSuffix(suffix: String): String = AutomationStrings.appendSuffix(this, suffix)

/** The test tag of an element: its name and the tag of its kind, such as "title_text". */
fun buildTestTag(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

fun automationTag(name: String, suffix: String = ""): String = AutomationStrings.appendSuffix(name, suffix)

/** Tags an element for UI automation with the type string [typeRes] and the element's name. */
@Composable
fun Modifier.automationTag(typeRes: Int, name: String): Modifier = testTag(stringResource(typeRes) + name)

/** Tags an element for UI automation with its name and the tag of its kind. */
fun Modifier.automationTag(name: String, suffix: String): Modifier =
    testTag(AutomationStrings.appendSuffix(name, suffix))

fun Modifier.SetCDataAutomation(name: String, suffix: String): Modifier = automationTag(name, suffix)

/** The text as screen readers and the automation read it. */
fun accessibilityText(text: String): String = AutomationStrings.joinWithUnderscore(text)

fun accessibilityLabel(text: String): String = AutomationStrings.joinWithUnderscore(text)

/** This text's [accessibilityLabel]. */
fun String.toAccessibilityLabel(): String = accessibilityLabel(this)

/** A heading's text as screen readers and the automation read it. */
fun accessibilityHeading(text: String): String = AutomationStrings.joinWithUnderscore(text)

/** An element's name and the tag of its kind: "name_kind". */
fun accessibilityLabel(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

/** Tags an element for UI automation with its name and the tag of its kind: "name_kind". */
fun Modifier.accessibilityLabel(name: String, suffix: String): Modifier = automationTag(name, suffix)

fun joinAutomationId(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

fun automationId(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

/** Tags an element for UI automation with its name and the tag of its kind (the charges' form). */
fun Modifier.automationId(name: String, suffix: String): Modifier = automationTag(name, suffix)

fun testTagOf(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

/** Tags an element for UI automation with the type string [typeRes] and the element's name. */
@Composable
fun Modifier.withStringTag(typeRes: Int, name: String): Modifier = automationTag(typeRes, name)

/** Tags an element with its description and the tag of its kind: "description_kind". */
fun Modifier.withTestTag(cntDesc: String, testTag: String): Modifier = automationTag(cntDesc, testTag)

/** Tags this element with [name] and the type string [resId]: "name_type". */
@Composable
fun Modifier.withTestTag(resId: Int, name: String): Modifier = ComposeTestTags.withTestTag(resId, this, name)

/** Tags [modifier] with this name and the type string [resId]. */
@Composable
fun String.withTestTag(resId: Int, modifier: Modifier): Modifier = ComposeTestTags.withTestTag(resId, modifier, this)

/** Gives the text [modifier], tagged with [name] and the type string [resId]. */
@Composable
fun ButtonText.withTestTag(modifier: Modifier, name: String, resId: Int) {
    this.modifier = ComposeTestTags.withTestTag(resId, modifier, name)
}
