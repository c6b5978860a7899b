/*
 * Acts as one of three functions, chosen by kind. Kinds 0 and 1 only cast the input to
 * SemanticsPropertyReceiver or MenuSelection and return Unit, and an input of the wrong type
 * throws. Any other kind parses the input string as a language tag and wraps the result in a
 * LocaleHolder.
 */
package app.home

import android.util.Log
import app.function.unit.MenuSelection
import app.locale.LocaleHolder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.Locale

class LocaleSemanticsMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                input as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                input as MenuSelection
                return Unit
            }
            else -> {
                val languageTag = input as String
                val locale = Locale.forLanguageTag(languageTag)
                // An ill-formed tag such as en_US resolves to the undetermined locale. That case
                // is logged, but the undetermined locale is still returned.
                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag " + languageTag +
                            " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                return LocaleHolder(locale)
            }
        }
    }
}
